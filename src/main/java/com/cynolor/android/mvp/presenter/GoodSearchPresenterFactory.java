/*
 * Produces GoodSearchPresenter objects by constructing one with the GoodSearchContract Model and
 * View2 from their providers, then filling three fields from the remaining providers. The
 * AppManager from appManagerProvider is stored in the presenter's mImageLoader field. Every
 * createPresenter call asks each provider again and returns a distinct presenter. get wraps
 * createPresenter but returns Object, since Factory is implemented without a type argument.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.GoodSearchContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create a {@link GoodSearchPresenter} and inject its fields.
 */
public final class GoodSearchPresenterFactory implements Factory {
    private final Provider<GoodSearchContract.Model> modelProvider;
    private final Provider<GoodSearchContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public GoodSearchPresenterFactory(Provider<GoodSearchContract.Model> modelProvider, Provider<GoodSearchContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    public static GoodSearchPresenterFactory create(Provider<GoodSearchContract.Model> modelProvider, Provider<GoodSearchContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new GoodSearchPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public GoodSearchPresenter createPresenter() {
        // Construction needs model and view up front; the error handler, mImageLoader and
        // application are written only after the constructor returns, so they are not yet set
        // while it runs.
        GoodSearchPresenter presenter = new GoodSearchPresenter(modelProvider.get(), viewProvider.get());
        presenter.mErrorHandler = errorHandlerProvider.get();
        presenter.mImageLoader = appManagerProvider.get();
        presenter.mApplication = applicationProvider.get();
        return presenter;
    }

}
