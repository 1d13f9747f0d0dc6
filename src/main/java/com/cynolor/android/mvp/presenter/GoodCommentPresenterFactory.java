/*
 * Builds GoodCommentPresenter instances from five providers. The model and view providers come
 * from GoodCommentsContract and feed the constructor. The error handler, AppManager and
 * Application providers feed GoodCommentPresenterInjector, which writes them into the new
 * presenter. Only providers are kept, not values, so each get or createPresenter call pulls fresh
 * values and returns a new presenter. The static create method mirrors the constructor.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.GoodCommentsContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create a {@link GoodCommentPresenter} and inject its fields.
 */
public final class GoodCommentPresenterFactory implements Factory {
    /**
     * Only the model and view reach the constructor; the remaining three providers are used for
     * field injection afterwards.
     */
    private final Provider<GoodCommentsContract.Model> modelProvider;
    private final Provider<GoodCommentsContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public GoodCommentPresenterFactory(Provider<GoodCommentsContract.Model> modelProvider, Provider<GoodCommentsContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    public static GoodCommentPresenterFactory create(Provider<GoodCommentsContract.Model> modelProvider, Provider<GoodCommentsContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new GoodCommentPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public GoodCommentPresenter createPresenter() {
        GoodCommentPresenter presenter = new GoodCommentPresenter(modelProvider.get(), viewProvider.get());
        // Injection follows construction, so none of these three values is visible inside the
        // presenter's constructor.
        GoodCommentPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        GoodCommentPresenterInjector.injectAppManager(presenter, appManagerProvider.get());
        GoodCommentPresenterInjector.injectApplication(presenter, applicationProvider.get());
        return presenter;
    }

}
