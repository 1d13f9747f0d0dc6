/*
 * Creates MineAskPresenter objects from AskFeedContract model and view providers, then sets the
 * errorHandler, appManager and application fields from three further providers. All five providers
 * are captured once in the constructor. Every get call resolves each of them again to build a
 * separate presenter.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.AskFeedContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create a {@link MineAskPresenter} and inject its fields.
 */
public final class MineAskPresenterFactory implements Factory {
    /**
     * Model and view are typed by AskFeedContract, which MineAskPresenter's constructor must
     * accept.
     */
    private final Provider<AskFeedContract.Model> modelProvider;
    private final Provider<AskFeedContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public MineAskPresenterFactory(Provider<AskFeedContract.Model> modelProvider, Provider<AskFeedContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Same as the constructor, with no argument checks; null providers fail later in
     * createPresenter.
     */
    public static MineAskPresenterFactory create(Provider<AskFeedContract.Model> modelProvider, Provider<AskFeedContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new MineAskPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    /**
     * Factory is raw, so get returns Object and delegates to the typed method.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * Order is fixed: model, view, construction, then error handler, AppManager, Application.
     */
    public MineAskPresenter createPresenter() {
        MineAskPresenter presenter = new MineAskPresenter(modelProvider.get(), viewProvider.get());
        // These fields are set only after construction, so the presenter constructor cannot use
        // them.
        presenter.errorHandler = errorHandlerProvider.get();
        presenter.appManager = appManagerProvider.get();
        presenter.application = applicationProvider.get();
        return presenter;
    }

}
