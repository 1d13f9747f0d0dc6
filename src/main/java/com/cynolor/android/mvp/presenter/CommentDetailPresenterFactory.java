/*
 * Builds CommentDetailPresenter instances from five providers. The model and view providers come
 * from AddCommentContract and feed the constructor. The error handler, AppManager and Application
 * providers feed CommentDetailPresenterInjector, which writes them into the new presenter. Only
 * providers are stored, so each get or createPresenter call pulls fresh values and returns a new
 * presenter. The static create method mirrors the constructor.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.AddCommentContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create a {@link CommentDetailPresenter} and inject its fields.
 */
public final class CommentDetailPresenterFactory implements Factory {
    /**
     * Only the model and view reach the constructor; the remaining three providers are used for
     * field injection afterwards.
     */
    private final Provider<AddCommentContract.Model> modelProvider;
    private final Provider<AddCommentContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public CommentDetailPresenterFactory(Provider<AddCommentContract.Model> modelProvider, Provider<AddCommentContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    public static CommentDetailPresenterFactory create(Provider<AddCommentContract.Model> modelProvider, Provider<AddCommentContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new CommentDetailPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public CommentDetailPresenter createPresenter() {
        CommentDetailPresenter presenter = new CommentDetailPresenter(modelProvider.get(), viewProvider.get());
        // Injection follows construction, so none of these three values is visible inside the
        // presenter's constructor.
        CommentDetailPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        CommentDetailPresenterInjector.injectAppManager(presenter, appManagerProvider.get());
        CommentDetailPresenterInjector.injectApplication(presenter, applicationProvider.get());
        return presenter;
    }

}
