/*
 * Creates OrderPresenter instances from an OrderContract model and view plus three shared
 * services, all drawn from providers kept in final fields. The static create method and the public
 * constructor both yield a factory holding exactly the five providers passed in. Each get call
 * delegates to createPresenter, which builds a new presenter and then sets its error handler, app
 * manager and application fields directly.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.OrderContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create an {@link OrderPresenter} and inject its fields.
 */
public final class OrderPresenterFactory implements Factory {
    /**
     * Final fields fix the providers for the factory's lifetime, and they are dereferenced only
     * when a presenter is requested.
     */
    private final Provider<OrderContract.Model> modelProvider;
    private final Provider<OrderContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public OrderPresenterFactory(Provider<OrderContract.Model> modelProvider, Provider<OrderContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    public static OrderPresenterFactory create(Provider<OrderContract.Model> modelProvider, Provider<OrderContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new OrderPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public OrderPresenter createPresenter() {
        OrderPresenter presenter = new OrderPresenter(modelProvider.get(), viewProvider.get());
        // Because these are assigned directly, the presenter's errorHandler, appManager and
        // application fields cannot be private, and the presenter's constructor has not seen these
        // values.
        presenter.errorHandler = errorHandlerProvider.get();
        presenter.appManager = appManagerProvider.get();
        presenter.application = applicationProvider.get();
        return presenter;
    }

}
