/*
 * Builds a HomePresenter from five providers: HomeContract Model and View2 via the constructor,
 * then the error handler, AppManager and Application via direct field writes. The AppManager value
 * lands in the presenter's mImageLoader field. Providers are re-queried on every createPresenter
 * call, so each call returns a new presenter. get returns that presenter as a plain Object.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.HomeContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create a {@link HomePresenter} and inject its fields.
 */
public final class HomePresenterFactory implements Factory {
    private final Provider<HomeContract.Model> modelProvider;
    private final Provider<HomeContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public HomePresenterFactory(Provider<HomeContract.Model> modelProvider, Provider<HomeContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    public static HomePresenterFactory create(Provider<HomeContract.Model> modelProvider, Provider<HomeContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new HomePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public HomePresenter createPresenter() {
        // Model and view must exist before the presenter does, while the three field assignments
        // below follow construction and cannot be seen by the constructor.
        HomePresenter presenter = new HomePresenter(modelProvider.get(), viewProvider.get());
        presenter.mErrorHandler = errorHandlerProvider.get();
        presenter.mImageLoader = appManagerProvider.get();
        presenter.mApplication = applicationProvider.get();
        return presenter;
    }

}
