/*
 * Assembles MineMessagePresenter instances from UserMessageContract model and view providers
 * passed to the constructor. The errorHandler, helper and application fields are then assigned
 * from three more providers. Every get call repeats the full sequence and returns a distinct
 * presenter; the factory itself keeps only the five providers.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.UserMessageContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create a {@link MineMessagePresenter} and inject its fields.
 */
public final class MineMessagePresenterFactory implements Factory {
    /**
     * UserMessageContract supplies the model and view types the presenter constructor expects.
     */
    private final Provider<UserMessageContract.Model> modelProvider;
    private final Provider<UserMessageContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public MineMessagePresenterFactory(Provider<UserMessageContract.Model> modelProvider, Provider<UserMessageContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Same effect as the constructor; a null provider is caught only when createPresenter calls
     * it.
     */
    public static MineMessagePresenterFactory create(Provider<UserMessageContract.Model> modelProvider, Provider<UserMessageContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new MineMessagePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    /**
     * Object is returned because Factory is raw; cast to MineMessagePresenter at the call site.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * Construction comes before field injection, so errorHandler, helper and application are unset
     * inside the constructor.
     */
    public MineMessagePresenter createPresenter() {
        MineMessagePresenter presenter = new MineMessagePresenter(modelProvider.get(), viewProvider.get());
        presenter.errorHandler = errorHandlerProvider.get();
        // helper receives the AppManager that appManagerProvider returns.
        presenter.helper = appManagerProvider.get();
        presenter.application = applicationProvider.get();
        return presenter;
    }

}
