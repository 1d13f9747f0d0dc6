/*
 * Produces MineCommentAskPresenter instances. AskCommentContract model and view providers supply
 * the constructor arguments. The error handler, AppManager and Application are then fetched and
 * written into the fields errorHandler, helper and application. The factory keeps only providers,
 * so each get call yields a new presenter.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.AskCommentContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create a {@link MineCommentAskPresenter} and inject its fields.
 */
public final class MineCommentAskPresenterFactory implements Factory {
    /**
     * Providers, not resolved values, are stored so every build fetches fresh from each source.
     */
    private final Provider<AskCommentContract.Model> modelProvider;
    private final Provider<AskCommentContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public MineCommentAskPresenterFactory(Provider<AskCommentContract.Model> modelProvider, Provider<AskCommentContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Convenience wrapper around the constructor; nothing is validated here.
     */
    public static MineCommentAskPresenterFactory create(Provider<AskCommentContract.Model> modelProvider, Provider<AskCommentContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new MineCommentAskPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    /**
     * Returns Object because of the raw Factory type; the object is always a
     * MineCommentAskPresenter.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * Each call resolves all five providers once, model first and Application last, and keeps no
     * reference afterwards.
     */
    public MineCommentAskPresenter createPresenter() {
        MineCommentAskPresenter presenter = new MineCommentAskPresenter(modelProvider.get(), viewProvider.get());
        presenter.errorHandler = errorHandlerProvider.get();
        // The helper field receives the AppManager from appManagerProvider.
        presenter.helper = appManagerProvider.get();
        presenter.application = applicationProvider.get();
        return presenter;
    }

}
