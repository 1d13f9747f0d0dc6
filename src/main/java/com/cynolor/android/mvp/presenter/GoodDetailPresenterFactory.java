/*
 * Builds GoodDetailPresenter instances from five providers. The model and view providers feed the
 * constructor, and the error handler, AppManager and Application providers feed
 * GoodDetailPresenterInjector, which writes them into the new presenter. Only providers are
 * stored, so each get or createPresenter call asks every provider again and returns a new
 * presenter. The static create method takes the same arguments as the constructor.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.GoodDetailContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create a {@link GoodDetailPresenter} and inject its fields.
 */
public final class GoodDetailPresenterFactory implements Factory {
    /**
     * Only the model and view are passed to the constructor; the other three providers serve field
     * injection after it.
     */
    private final Provider<GoodDetailContract.Model> modelProvider;
    private final Provider<GoodDetailContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public GoodDetailPresenterFactory(Provider<GoodDetailContract.Model> modelProvider, Provider<GoodDetailContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    public static GoodDetailPresenterFactory create(Provider<GoodDetailContract.Model> modelProvider, Provider<GoodDetailContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new GoodDetailPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public GoodDetailPresenter createPresenter() {
        GoodDetailPresenter presenter = new GoodDetailPresenter(modelProvider.get(), viewProvider.get());
        // These values are set only after the constructor has returned, so the constructor cannot
        // use them.
        GoodDetailPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        GoodDetailPresenterInjector.injectAppManager(presenter, appManagerProvider.get());
        GoodDetailPresenterInjector.injectApplication(presenter, applicationProvider.get());
        return presenter;
    }

}
