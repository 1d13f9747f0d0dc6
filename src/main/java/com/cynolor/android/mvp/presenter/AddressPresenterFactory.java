package com.cynolor.android.mvp.presenter;

import android.app.Application;

import b.a.b_2;

import com.cynolor.android.mvp.contract.AddressListContract;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create an {@link AddressPresenter} and inject its fields.
 */
public final class AddressPresenterFactory implements b_2 {
    private final a_2<AddressListContract.Model> modelProvider;
    private final a_2<AddressListContract.View2> viewProvider;
    private final a_2<RxErrorHandler> errorHandlerProvider;
    private final a_2<com.jess.arms.c.d> appManagerProvider;
    private final a_2<Application> applicationProvider;

    public AddressPresenterFactory(a_2<AddressListContract.Model> modelProvider, a_2<AddressListContract.View2> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<com.jess.arms.c.d> appManagerProvider, a_2<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    public static AddressPresenterFactory create(a_2<AddressListContract.Model> modelProvider, a_2<AddressListContract.View2> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<com.jess.arms.c.d> appManagerProvider, a_2<Application> applicationProvider) {
        return new AddressPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public AddressPresenter createPresenter() {
        AddressPresenter presenter = new AddressPresenter(modelProvider.get(), viewProvider.get());
        AddressPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        AddressPresenterInjector.injectAppManager(presenter, appManagerProvider.get());
        AddressPresenterInjector.injectApplication(presenter, applicationProvider.get());
        return presenter;
    }

}
