/*
 * Builds CollectionPresenter instances from five providers. The model and view providers feed the
 * constructor, and the error handler, AppManager and Application providers feed
 * CollectionPresenterInjector, which writes them into the new presenter. Only providers are
 * stored, not values, so each get or createPresenter call asks every provider again and returns a
 * new presenter. The static create method takes the same five providers as the constructor.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.CollectionListContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create a {@link CollectionPresenter} and inject its fields.
 */
public final class CollectionPresenterFactory implements Factory {
    /**
     * Only the model and view go into the constructor; the other three providers are used for
     * field injection after construction.
     */
    private final Provider<CollectionListContract.Model> modelProvider;
    private final Provider<CollectionListContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public CollectionPresenterFactory(Provider<CollectionListContract.Model> modelProvider, Provider<CollectionListContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    public static CollectionPresenterFactory create(Provider<CollectionListContract.Model> modelProvider, Provider<CollectionListContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new CollectionPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public CollectionPresenter createPresenter() {
        CollectionPresenter presenter = new CollectionPresenter(modelProvider.get(), viewProvider.get());
        // Fields are injected after construction, so the presenter's constructor cannot rely on
        // the error handler, AppManager or Application.
        CollectionPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        CollectionPresenterInjector.injectAppManager(presenter, appManagerProvider.get());
        CollectionPresenterInjector.injectApplication(presenter, applicationProvider.get());
        return presenter;
    }

}
