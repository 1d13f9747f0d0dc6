/*
 * Creates AddOrderPresenter instances wired to the AddressContract Model and View2, which are
 * passed to the constructor. RxErrorHandler, AppManager and Application are then set directly on
 * the presenter's fields. Each createPresenter call queries all five providers and builds a
 * separate presenter. get exposes the same result typed only as Object because the factory
 * implements raw Factory.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.AddressContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create an {@link AddOrderPresenter} and inject its fields.
 */
public final class AddOrderPresenterFactory implements Factory {
    private final Provider<AddressContract.Model> modelProvider;
    private final Provider<AddressContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public AddOrderPresenterFactory(Provider<AddressContract.Model> modelProvider, Provider<AddressContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    public static AddOrderPresenterFactory create(Provider<AddressContract.Model> modelProvider, Provider<AddressContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new AddOrderPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public AddOrderPresenter createPresenter() {
        // The constructor receives only model and view; the handler, manager and application
        // assignments follow, so anything in the constructor that touches those fields sees them
        // before injection.
        AddOrderPresenter presenter = new AddOrderPresenter(modelProvider.get(), viewProvider.get());
        presenter.mErrorHandler = errorHandlerProvider.get();
        presenter.mAppManager = appManagerProvider.get();
        presenter.mApplication = applicationProvider.get();
        return presenter;
    }

}
