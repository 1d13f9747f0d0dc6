/*
 * Produces QuestionDetailPresenter instances from a QuestionContract model and view plus an
 * RxErrorHandler, AppManager and Application, each supplied by a stored provider. The providers
 * are captured once, and every get or createPresenter call queries them again and returns a new
 * presenter. The injected fields here carry an m prefix, and mErrorHandler, mAppManager and
 * mApplication are set only after the presenter's constructor has run.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.QuestionContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create a {@link QuestionDetailPresenter} and inject its fields.
 */
public final class QuestionDetailPresenterFactory implements Factory {
    private final Provider<QuestionContract.Model> modelProvider;
    private final Provider<QuestionContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    /**
     * No null checks are made, so a missing provider shows up as a NullPointerException only when
     * a presenter is requested.
     */
    public QuestionDetailPresenterFactory(Provider<QuestionContract.Model> modelProvider, Provider<QuestionContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    public static QuestionDetailPresenterFactory create(Provider<QuestionContract.Model> modelProvider, Provider<QuestionContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new QuestionDetailPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public QuestionDetailPresenter createPresenter() {
        QuestionDetailPresenter presenter = new QuestionDetailPresenter(modelProvider.get(), viewProvider.get());
        // These are assigned after construction, so the presenter's constructor cannot use
        // mErrorHandler, mAppManager or mApplication, and these fields must be accessible from
        // this package.
        presenter.mErrorHandler = errorHandlerProvider.get();
        presenter.mAppManager = appManagerProvider.get();
        presenter.mApplication = applicationProvider.get();
        return presenter;
    }

}
