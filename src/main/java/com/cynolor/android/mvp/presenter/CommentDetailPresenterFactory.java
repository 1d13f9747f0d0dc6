package com.cynolor.android.mvp.presenter;

import android.app.Application;

import b.a.b_2;

import com.cynolor.android.mvp.contract.AddCommentContract;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create a {@link CommentDetailPresenter} and inject its fields.
 */
public final class CommentDetailPresenterFactory implements b_2 {
    private final a_2<AddCommentContract.Model> modelProvider;
    private final a_2<AddCommentContract.View2> viewProvider;
    private final a_2<RxErrorHandler> errorHandlerProvider;
    private final a_2<com.jess.arms.c.d> appManagerProvider;
    private final a_2<Application> applicationProvider;

    public CommentDetailPresenterFactory(a_2<AddCommentContract.Model> modelProvider, a_2<AddCommentContract.View2> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<com.jess.arms.c.d> appManagerProvider, a_2<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    public static CommentDetailPresenterFactory create(a_2<AddCommentContract.Model> modelProvider, a_2<AddCommentContract.View2> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<com.jess.arms.c.d> appManagerProvider, a_2<Application> applicationProvider) {
        return new CommentDetailPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public CommentDetailPresenter createPresenter() {
        CommentDetailPresenter presenter = new CommentDetailPresenter(modelProvider.get(), viewProvider.get());
        CommentDetailPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        CommentDetailPresenterInjector.injectAppManager(presenter, appManagerProvider.get());
        CommentDetailPresenterInjector.injectApplication(presenter, applicationProvider.get());
        return presenter;
    }

}
