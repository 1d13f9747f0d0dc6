/*
 * Creates a MineFragmentPresenter each time it is asked. The MineShareContract model and view
 * providers supply the constructor arguments. Three further providers fill the errorHandler,
 * helper and application fields once the object exists. Providers are set once and reused, and
 * nothing built is retained between calls.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.MineShareContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create a {@link MineFragmentPresenter} and inject its fields.
 */
public final class MineFragmentPresenterFactory implements Factory {
    /**
     * Typed by MineShareContract; the presenter's constructor must take this model and view.
     */
    private final Provider<MineShareContract.Model> modelProvider;
    private final Provider<MineShareContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public MineFragmentPresenterFactory(Provider<MineShareContract.Model> modelProvider, Provider<MineShareContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Static route to the constructor that adds no checks on its five providers.
     */
    public static MineFragmentPresenterFactory create(Provider<MineShareContract.Model> modelProvider, Provider<MineShareContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new MineFragmentPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    /**
     * The raw Factory type fixes the return as Object; the value comes from createPresenter.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * The model provider is queried before the view provider, then error handler, AppManager and
     * Application, once each.
     */
    public MineFragmentPresenter createPresenter() {
        MineFragmentPresenter presenter = new MineFragmentPresenter(modelProvider.get(), viewProvider.get());
        // The three fields are written after construction, so they stay null while the
        // MineFragmentPresenter constructor runs.
        presenter.errorHandler = errorHandlerProvider.get();
        presenter.helper = appManagerProvider.get();
        presenter.application = applicationProvider.get();
        return presenter;
    }

}
