package com.cynolor.android.mvp.presenter;

import android.app.Application;

import b.a.b_2;

import com.cynolor.android.mvp.contract.CommentContract;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create a {@link CommentFragmentPresenter} and inject its fields.
 */
public final class CommentFragmentPresenterFactory implements b_2 {
    private final a_2<CommentContract.Model> modelProvider;
    private final a_2<CommentContract.View2> viewProvider;
    private final a_2<RxErrorHandler> errorHandlerProvider;
    private final a_2<com.jess.arms.c.d> appManagerProvider;
    private final a_2<Application> applicationProvider;

    public CommentFragmentPresenterFactory(a_2<CommentContract.Model> modelProvider, a_2<CommentContract.View2> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<com.jess.arms.c.d> appManagerProvider, a_2<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    public static CommentFragmentPresenterFactory create(a_2<CommentContract.Model> modelProvider, a_2<CommentContract.View2> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<com.jess.arms.c.d> appManagerProvider, a_2<Application> applicationProvider) {
        return new CommentFragmentPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public CommentFragmentPresenter createPresenter() {
        CommentFragmentPresenter presenter = new CommentFragmentPresenter(modelProvider.get(), viewProvider.get());
        CommentFragmentPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        CommentFragmentPresenterInjector.injectAppManager(presenter, appManagerProvider.get());
        CommentFragmentPresenterInjector.injectApplication(presenter, applicationProvider.get());
        return presenter;
    }

}
