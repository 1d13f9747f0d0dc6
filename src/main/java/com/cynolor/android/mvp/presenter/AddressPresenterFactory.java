/*
 * Builds AddressPresenter instances from five providers. The model and view providers feed the
 * constructor, and the error handler, AppManager and Application providers feed
 * AddressPresenterInjector, which writes them into the new presenter. Only providers are stored,
 * not values, so each get or createPresenter call asks every provider again and returns a new
 * presenter. The static create method takes the same five providers as the constructor.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.AddressListContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create an {@link AddressPresenter} and inject its fields.
 */
public final class AddressPresenterFactory implements Factory {
    /**
     * Only the model and view go into the presenter's constructor; the other three providers are
     * used for field injection after construction.
     */
    private final Provider<AddressListContract.Model> modelProvider;
    private final Provider<AddressListContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public AddressPresenterFactory(Provider<AddressListContract.Model> modelProvider, Provider<AddressListContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    public static AddressPresenterFactory create(Provider<AddressListContract.Model> modelProvider, Provider<AddressListContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new AddressPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public AddressPresenter createPresenter() {
        AddressPresenter presenter = new AddressPresenter(modelProvider.get(), viewProvider.get());
        // These values are set only after the constructor returns, so the presenter's constructor
        // cannot use the error handler, AppManager or Application.
        AddressPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        AddressPresenterInjector.injectAppManager(presenter, appManagerProvider.get());
        AddressPresenterInjector.injectApplication(presenter, applicationProvider.get());
        return presenter;
    }

}
