package com.cynolor.android.mvp.presenter;

import android.app.Application;

import b.a.b_2;

import com.cynolor.android.mvp.contract.GoodCommentsContract;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create a {@link GoodCommentPresenter} and inject its fields.
 */
public final class GoodCommentPresenterFactory implements b_2 {
    private final a_2<GoodCommentsContract.Model> modelProvider;
    private final a_2<GoodCommentsContract.View2> viewProvider;
    private final a_2<RxErrorHandler> errorHandlerProvider;
    private final a_2<com.jess.arms.c.d> appManagerProvider;
    private final a_2<Application> applicationProvider;

    public GoodCommentPresenterFactory(a_2<GoodCommentsContract.Model> modelProvider, a_2<GoodCommentsContract.View2> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<com.jess.arms.c.d> appManagerProvider, a_2<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    public static GoodCommentPresenterFactory create(a_2<GoodCommentsContract.Model> modelProvider, a_2<GoodCommentsContract.View2> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<com.jess.arms.c.d> appManagerProvider, a_2<Application> applicationProvider) {
        return new GoodCommentPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public GoodCommentPresenter createPresenter() {
        GoodCommentPresenter presenter = new GoodCommentPresenter(modelProvider.get(), viewProvider.get());
        GoodCommentPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        GoodCommentPresenterInjector.injectAppManager(presenter, appManagerProvider.get());
        GoodCommentPresenterInjector.injectApplication(presenter, applicationProvider.get());
        return presenter;
    }

}
