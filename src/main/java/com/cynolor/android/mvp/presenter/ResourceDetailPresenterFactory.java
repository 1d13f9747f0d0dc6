/*
 * Creates ResourceDetailPresenter instances by combining a ResourceDetailContract model and view
 * with an RxErrorHandler, the AppManager and the Application, all taken from providers held in
 * final fields. Every get or createPresenter call yields a distinct presenter built from fresh
 * provider lookups. The presenter receives the model and view through its constructor and the
 * three shared services through its m-prefixed fields afterwards.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.ResourceDetailContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create a {@link ResourceDetailPresenter} and inject its fields.
 */
public final class ResourceDetailPresenterFactory implements Factory {
    private final Provider<ResourceDetailContract.Model> modelProvider;
    private final Provider<ResourceDetailContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public ResourceDetailPresenterFactory(Provider<ResourceDetailContract.Model> modelProvider, Provider<ResourceDetailContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * This static shortcut for the constructor performs no validation and calls none of the
     * providers.
     */
    public static ResourceDetailPresenterFactory create(Provider<ResourceDetailContract.Model> modelProvider, Provider<ResourceDetailContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new ResourceDetailPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * This is the typed builder behind get: it calls the five providers in declaration order and
     * returns only once all fields are set.
     */
    public ResourceDetailPresenter createPresenter() {
        ResourceDetailPresenter presenter = new ResourceDetailPresenter(modelProvider.get(), viewProvider.get());
        // These direct field writes rely on the presenter fields being non-private.
        presenter.mErrorHandler = errorHandlerProvider.get();
        presenter.mAppManager = appManagerProvider.get();
        presenter.mApplication = applicationProvider.get();
        return presenter;
    }

}
