/*
 * Produces HotPeriodicalListPresenter instances for the injector. Construction takes the model and
 * view from their providers. The remaining three dependencies (error handler, AppManager,
 * Application) are injected by direct field assignment once the object exists. Since no instance
 * is kept, repeated get calls give distinct presenters, each carrying whatever the providers
 * return at that moment.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.PeriodicalListContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create a {@link HotPeriodicalListPresenter} and inject its fields.
 */
public final class HotPeriodicalListPresenterFactory implements Factory {
    /**
     * Keeping providers rather than resolved objects defers every lookup to presenter creation
     * time.
     */
    private final Provider<PeriodicalListContract.Model> modelProvider;
    private final Provider<PeriodicalListContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public HotPeriodicalListPresenterFactory(Provider<PeriodicalListContract.Model> modelProvider, Provider<PeriodicalListContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Equivalent to calling the constructor directly; a null provider passes through and fails
     * only when createPresenter calls get on it.
     */
    public static HotPeriodicalListPresenterFactory create(Provider<PeriodicalListContract.Model> modelProvider, Provider<PeriodicalListContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new HotPeriodicalListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    /**
     * Returns Object because Factory is raw here, so the caller has to cast to
     * HotPeriodicalListPresenter.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * The model provider is queried before the view provider, and both are queried before the
     * three field providers.
     */
    public HotPeriodicalListPresenter createPresenter() {
        HotPeriodicalListPresenter presenter = new HotPeriodicalListPresenter(modelProvider.get(), viewProvider.get());
        presenter.mErrorHandler = errorHandlerProvider.get();
        // mImageLoader is assigned the AppManager that appManagerProvider returns.
        presenter.mImageLoader = appManagerProvider.get();
        presenter.mApplication = applicationProvider.get();
        return presenter;
    }

}
