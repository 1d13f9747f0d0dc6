/*
 * Produces MineTranspondAskPresenter objects. Model and view are taken from AskRefreshContract
 * providers and given to the constructor. The error handler, AppManager and Application are then
 * resolved and stored in the errorHandler, appManager and application fields. The factory retains
 * only its providers, so each get call builds a fresh presenter with freshly resolved
 * dependencies.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.AskRefreshContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create a {@link MineTranspondAskPresenter} and inject its fields.
 */
public final class MineTranspondAskPresenterFactory implements Factory {
    /**
     * Model and view come from AskRefreshContract, so these are the types the presenter
     * constructor must accept.
     */
    private final Provider<AskRefreshContract.Model> modelProvider;
    private final Provider<AskRefreshContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public MineTranspondAskPresenterFactory(Provider<AskRefreshContract.Model> modelProvider, Provider<AskRefreshContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Thin static alias for the constructor; providers are not validated.
     */
    public static MineTranspondAskPresenterFactory create(Provider<AskRefreshContract.Model> modelProvider, Provider<AskRefreshContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new MineTranspondAskPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    /**
     * Raw Factory makes this return Object; callers must cast to MineTranspondAskPresenter.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * Each call resolves the five providers once in a fixed order, model first and Application
     * last.
     */
    public MineTranspondAskPresenter createPresenter() {
        MineTranspondAskPresenter presenter = new MineTranspondAskPresenter(modelProvider.get(), viewProvider.get());
        // Field injection follows construction, so the presenter's constructor must not read these
        // three fields.
        presenter.errorHandler = errorHandlerProvider.get();
        presenter.appManager = appManagerProvider.get();
        presenter.application = applicationProvider.get();
        return presenter;
    }

}
