/*
 * Builds an AddContactUsPresenter in two stages: the AddContactContract Model and View2 go in
 * through the constructor, then the error handler, AppManager and Application are written into
 * presenter fields. The five providers are kept for the factory's lifetime and asked again on each
 * createPresenter call, so every call yields a new presenter object. Because Factory is used as a
 * raw type, get returns Object, and callers must cast the result.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.AddContactContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create an {@link AddContactUsPresenter} and inject its fields.
 */
public final class AddContactUsPresenterFactory implements Factory {
    private final Provider<AddContactContract.Model> modelProvider;
    private final Provider<AddContactContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public AddContactUsPresenterFactory(Provider<AddContactContract.Model> modelProvider, Provider<AddContactContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    public static AddContactUsPresenterFactory create(Provider<AddContactContract.Model> modelProvider, Provider<AddContactContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new AddContactUsPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public AddContactUsPresenter createPresenter() {
        // Model and view are fetched first because the constructor needs them; the three fields
        // below are assigned only after construction, so the constructor cannot rely on them being
        // injected yet.
        AddContactUsPresenter presenter = new AddContactUsPresenter(modelProvider.get(), viewProvider.get());
        presenter.mErrorHandler = errorHandlerProvider.get();
        presenter.mAppManager = appManagerProvider.get();
        presenter.mApplication = applicationProvider.get();
        return presenter;
    }

}
