/*
 * Supplies LoginByPassPresenter objects. Two of its five providers, model and view, feed the
 * constructor, and the other three fill the errorHandler, appManager and application fields
 * afterwards. Since the factory holds only providers and never keeps a built presenter, every
 * request yields a new one.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.LoginByPasswordContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create a {@link LoginByPassPresenter} and inject its fields.
 */
public final class LoginByPassPresenterFactory implements Factory {
    /**
     * Providers are retained instead of values, so each createPresenter call fetches anew from all
     * five.
     */
    private final Provider<LoginByPasswordContract.Model> modelProvider;
    private final Provider<LoginByPasswordContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public LoginByPassPresenterFactory(Provider<LoginByPasswordContract.Model> modelProvider, Provider<LoginByPasswordContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Identical in effect to the public constructor; a null provider goes unnoticed until
     * createPresenter dereferences it.
     */
    public static LoginByPassPresenterFactory create(Provider<LoginByPasswordContract.Model> modelProvider, Provider<LoginByPasswordContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new LoginByPassPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    /**
     * Because Factory is used without a type parameter, this returns Object and relies on callers
     * to cast.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * Steps run in a fixed order: model, view, construction, then error handler, AppManager and
     * Application.
     */
    public LoginByPassPresenter createPresenter() {
        LoginByPassPresenter presenter = new LoginByPassPresenter(modelProvider.get(), viewProvider.get());
        // Field injection happens here, after the constructor has returned; the constructor must
        // not depend on these fields.
        presenter.errorHandler = errorHandlerProvider.get();
        presenter.appManager = appManagerProvider.get();
        presenter.application = applicationProvider.get();
        return presenter;
    }

}
