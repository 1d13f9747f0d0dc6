/*
 * Builds a MessageDetailPresenter whose model and view come from providers typed by
 * CommentContract2. The providers for error handler, AppManager and Application are resolved after
 * construction and written into the errorHandler, appManager and application fields. The providers
 * are fixed per factory and reused, while each get call produces a new presenter.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.CommentContract2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create a {@link MessageDetailPresenter} and inject its fields.
 */
public final class MessageDetailPresenterFactory implements Factory {
    /**
     * Model and view providers use the CommentContract2 types; the presenter's constructor must
     * accept those.
     */
    private final Provider<CommentContract2.Model> modelProvider;
    private final Provider<CommentContract2.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public MessageDetailPresenterFactory(Provider<CommentContract2.Model> modelProvider, Provider<CommentContract2.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Forwards to the constructor unchanged; providers are not checked for null.
     */
    public static MessageDetailPresenterFactory create(Provider<CommentContract2.Model> modelProvider, Provider<CommentContract2.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new MessageDetailPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    /**
     * Raw Factory means an Object return; callers cast to MessageDetailPresenter.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * The constructor gets model and view first; the three fields follow, so they are still unset
     * while the constructor runs.
     */
    public MessageDetailPresenter createPresenter() {
        MessageDetailPresenter presenter = new MessageDetailPresenter(modelProvider.get(), viewProvider.get());
        presenter.errorHandler = errorHandlerProvider.get();
        // appManager is filled from appManagerProvider on each creation.
        presenter.appManager = appManagerProvider.get();
        presenter.application = applicationProvider.get();
        return presenter;
    }

}
