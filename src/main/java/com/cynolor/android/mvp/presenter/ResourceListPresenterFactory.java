/*
 * Builds ResourceListPresenter objects from five providers: the ResourceListContract model and
 * view, RxErrorHandler, AppManager and Application. The providers are stored once when the factory
 * is created and queried on every request, so get and createPresenter both return a new presenter
 * each time. The model and view are constructor arguments, and mErrorHandler, mAppManager and
 * mApplication are assigned after the constructor finishes.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.ResourceListContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create a {@link ResourceListPresenter} and inject its fields.
 */
public final class ResourceListPresenterFactory implements Factory {
    private final Provider<ResourceListContract.Model> modelProvider;
    private final Provider<ResourceListContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    /**
     * Stores each provider unchanged, so a null argument is accepted here and fails only when
     * createPresenter runs.
     */
    public ResourceListPresenterFactory(Provider<ResourceListContract.Model> modelProvider, Provider<ResourceListContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    public static ResourceListPresenterFactory create(Provider<ResourceListContract.Model> modelProvider, Provider<ResourceListContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new ResourceListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    /**
     * This Object-typed entry point is required by the raw Factory interface, and it adds no
     * caching.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    public ResourceListPresenter createPresenter() {
        ResourceListPresenter presenter = new ResourceListPresenter(modelProvider.get(), viewProvider.get());
        // Because injection follows construction, the presenter's constructor sees none of these
        // three values from this factory.
        presenter.mErrorHandler = errorHandlerProvider.get();
        presenter.mAppManager = appManagerProvider.get();
        presenter.mApplication = applicationProvider.get();
        return presenter;
    }

}
