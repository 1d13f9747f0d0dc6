/*
 * Builds MineCommentMessagePresenter objects, passing the MessageCommentListContract model and
 * view from their providers into the constructor. The error handler, AppManager and Application
 * are then assigned to the errorHandler, helper and application fields. Since those assignments
 * follow construction, the constructor sees the fields unset. A new presenter comes from each get
 * call, while the five providers stay the same for the factory's lifetime.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.MessageCommentListContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create a {@link MineCommentMessagePresenter} and inject its fields.
 */
public final class MineCommentMessagePresenterFactory implements Factory {
    /**
     * Model and view are typed by MessageCommentListContract, matching the presenter constructor's
     * parameters.
     */
    private final Provider<MessageCommentListContract.Model> modelProvider;
    private final Provider<MessageCommentListContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public MineCommentMessagePresenterFactory(Provider<MessageCommentListContract.Model> modelProvider, Provider<MessageCommentListContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Equivalent to the constructor; providers are forwarded without null checks.
     */
    public static MineCommentMessagePresenterFactory create(Provider<MessageCommentListContract.Model> modelProvider, Provider<MessageCommentListContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new MineCommentMessagePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    /**
     * Raw Factory means get is typed Object; callers cast to MineCommentMessagePresenter.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * No caching: each call queries every provider once and returns a presenter owned solely by
     * the caller.
     */
    public MineCommentMessagePresenter createPresenter() {
        MineCommentMessagePresenter presenter = new MineCommentMessagePresenter(modelProvider.get(), viewProvider.get());
        presenter.errorHandler = errorHandlerProvider.get();
        // helper is set from appManagerProvider, so it holds an AppManager.
        presenter.helper = appManagerProvider.get();
        presenter.application = applicationProvider.get();
        return presenter;
    }

}
