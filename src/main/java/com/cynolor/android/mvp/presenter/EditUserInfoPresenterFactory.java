package com.cynolor.android.mvp.presenter;

import android.app.Application;

import b.a.b_2;

import com.cynolor.android.mvp.contract.UserInfoContract;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create an {@link EditUserInfoPresenter} and inject its fields.
 */
public final class EditUserInfoPresenterFactory implements b_2 {
    private final a_2<UserInfoContract.Model> modelProvider;
    private final a_2<UserInfoContract.View2> viewProvider;
    private final a_2<RxErrorHandler> errorHandlerProvider;
    private final a_2<com.jess.arms.c.d> appManagerProvider;
    private final a_2<Application> applicationProvider;

    public EditUserInfoPresenterFactory(a_2<UserInfoContract.Model> modelProvider, a_2<UserInfoContract.View2> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<com.jess.arms.c.d> appManagerProvider, a_2<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    public static EditUserInfoPresenterFactory create(a_2<UserInfoContract.Model> modelProvider, a_2<UserInfoContract.View2> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<com.jess.arms.c.d> appManagerProvider, a_2<Application> applicationProvider) {
        return new EditUserInfoPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public EditUserInfoPresenter createPresenter() {
        EditUserInfoPresenter presenter = new EditUserInfoPresenter(modelProvider.get(), viewProvider.get());
        EditUserInfoPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        EditUserInfoPresenterInjector.injectAppManager(presenter, appManagerProvider.get());
        EditUserInfoPresenterInjector.injectApplication(presenter, applicationProvider.get());
        return presenter;
    }

}
