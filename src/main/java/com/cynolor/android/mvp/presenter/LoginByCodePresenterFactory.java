/*
 * Assembles a LoginByCodePresenter by passing model and view from their providers into its
 * constructor. It then writes the error handler, AppManager and Application into the presenter's
 * errorHandler, appManager and application fields. The five providers are shared by every call,
 * and each get call runs the full sequence again to return a fresh presenter.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.LoginByCodeContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create a {@link LoginByCodePresenter} and inject its fields.
 */
public final class LoginByCodePresenterFactory implements Factory {
    /**
     * Stored as providers so the actual objects are obtained only when createPresenter runs.
     */
    private final Provider<LoginByCodeContract.Model> modelProvider;
    private final Provider<LoginByCodeContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public LoginByCodePresenterFactory(Provider<LoginByCodeContract.Model> modelProvider, Provider<LoginByCodeContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Thin wrapper over the constructor; it performs no validation of its five arguments.
     */
    public static LoginByCodePresenterFactory create(Provider<LoginByCodeContract.Model> modelProvider, Provider<LoginByCodeContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new LoginByCodePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    /**
     * Raw Factory forces an Object return type; the value is always a LoginByCodePresenter built
     * by createPresenter.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * The three field assignments come after construction, so the presenter constructor sees
     * errorHandler, appManager and application as null.
     */
    public LoginByCodePresenter createPresenter() {
        // Model is fetched before view, matching the constructor's parameter order.
        LoginByCodePresenter presenter = new LoginByCodePresenter(modelProvider.get(), viewProvider.get());
        presenter.errorHandler = errorHandlerProvider.get();
        presenter.appManager = appManagerProvider.get();
        presenter.application = applicationProvider.get();
        return presenter;
    }

}
