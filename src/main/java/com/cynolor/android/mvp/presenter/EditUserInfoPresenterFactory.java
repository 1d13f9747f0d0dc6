/*
 * Builds EditUserInfoPresenter instances from five providers. The model and view providers come
 * from UserInfoContract and feed the constructor. The error handler, AppManager and Application
 * providers feed EditUserInfoPresenterInjector, which writes them into the new presenter. Only
 * providers are stored, so each get or createPresenter call asks every provider again and returns
 * a new presenter.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.UserInfoContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create an {@link EditUserInfoPresenter} and inject its fields.
 */
public final class EditUserInfoPresenterFactory implements Factory {
    /**
     * Only the model and view go into the constructor; the other three providers are used for
     * field injection after construction.
     */
    private final Provider<UserInfoContract.Model> modelProvider;
    private final Provider<UserInfoContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public EditUserInfoPresenterFactory(Provider<UserInfoContract.Model> modelProvider, Provider<UserInfoContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    public static EditUserInfoPresenterFactory create(Provider<UserInfoContract.Model> modelProvider, Provider<UserInfoContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new EditUserInfoPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public EditUserInfoPresenter createPresenter() {
        EditUserInfoPresenter presenter = new EditUserInfoPresenter(modelProvider.get(), viewProvider.get());
        // Fields are set only after the constructor returns, so the constructor cannot rely on the
        // error handler, AppManager or Application.
        EditUserInfoPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        EditUserInfoPresenterInjector.injectAppManager(presenter, appManagerProvider.get());
        EditUserInfoPresenterInjector.injectApplication(presenter, applicationProvider.get());
        return presenter;
    }

}
