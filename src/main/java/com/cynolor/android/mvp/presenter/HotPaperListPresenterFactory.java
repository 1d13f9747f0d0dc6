/*
 * Creates a HotPaperListPresenter from five providers. The model and view providers feed the
 * constructor, and the error handler, AppManager and Application providers fill three fields
 * afterwards. The providers are fixed when the factory is made and reused for every later call.
 * Each call to get builds a separate presenter.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.PaperListContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create a {@link HotPaperListPresenter} and inject its fields.
 */
public final class HotPaperListPresenterFactory implements Factory {
    /**
     * Each provider is held unresolved, so its value is fetched again on every createPresenter
     * call.
     */
    private final Provider<PaperListContract.Model> modelProvider;
    private final Provider<PaperListContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public HotPaperListPresenterFactory(Provider<PaperListContract.Model> modelProvider, Provider<PaperListContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Static shortcut for the constructor that passes the same five providers through unchanged,
     * with no null check.
     */
    public static HotPaperListPresenterFactory create(Provider<PaperListContract.Model> modelProvider, Provider<PaperListContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new HotPaperListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    /**
     * Dagger's Factory is implemented without a type argument, so this override returns Object and
     * delegates to the typed createPresenter.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * Constructor arguments are resolved first, then the three fields are assigned in order, so
     * the fields stay null while the presenter constructor runs.
     */
    public HotPaperListPresenter createPresenter() {
        HotPaperListPresenter presenter = new HotPaperListPresenter(modelProvider.get(), viewProvider.get());
        presenter.mErrorHandler = errorHandlerProvider.get();
        // The mImageLoader field is given the AppManager from appManagerProvider.
        presenter.mImageLoader = appManagerProvider.get();
        presenter.mApplication = applicationProvider.get();
        return presenter;
    }

}
