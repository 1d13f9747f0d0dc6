/*
 * Builds a new HotNewsListPresenter on each request. The model and view come from their providers
 * and go into its constructor; the error handler, AppManager and Application are then fetched and
 * assigned to its fields. Because those fields are set only after the constructor returns, the
 * presenter's constructor cannot use them.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.HotNewsContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create a {@link HotNewsListPresenter} and inject its fields.
 */
public final class HotNewsListPresenterFactory implements Factory {
    /**
     * Providers are stored instead of their values, so no lookup happens until a presenter is
     * built.
     */
    private final Provider<HotNewsContract.Model> modelProvider;
    private final Provider<HotNewsContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public HotNewsListPresenterFactory(Provider<HotNewsContract.Model> modelProvider, Provider<HotNewsContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Adds nothing over the constructor. The providers are not checked here, so a null one fails
     * only inside createPresenter.
     */
    public static HotNewsListPresenterFactory create(Provider<HotNewsContract.Model> modelProvider, Provider<HotNewsContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new HotNewsListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    /**
     * Factory is used raw, so the result is typed Object and callers must cast it to
     * HotNewsListPresenter.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * Nothing is cached: each call queries all five providers once, model first and Application
     * last.
     */
    public HotNewsListPresenter createPresenter() {
        HotNewsListPresenter presenter = new HotNewsListPresenter(modelProvider.get(), viewProvider.get());
        presenter.mErrorHandler = errorHandlerProvider.get();
        // mImageLoader receives the AppManager supplied by appManagerProvider.
        presenter.mImageLoader = appManagerProvider.get();
        presenter.mApplication = applicationProvider.get();
        return presenter;
    }

}
