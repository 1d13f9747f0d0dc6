/*
 * Creates PeriodicalPresenter instances whose model and view come from PaperCollectContract
 * providers, alongside providers for the RxErrorHandler, AppManager and Application. The factory
 * keeps the five providers and, on each get or createPresenter call, builds a fresh presenter from
 * their current values. Only the model and view are constructor arguments, and the other three are
 * injected into fields after construction.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.PaperCollectContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create a {@link PeriodicalPresenter} and inject its fields.
 */
public final class PeriodicalPresenterFactory implements Factory {
    private final Provider<PaperCollectContract.Model> modelProvider;
    private final Provider<PaperCollectContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public PeriodicalPresenterFactory(Provider<PaperCollectContract.Model> modelProvider, Provider<PaperCollectContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Gives the same result as calling the constructor and returns a new factory per call, so two
     * factories built from the same providers are independent.
     */
    public static PeriodicalPresenterFactory create(Provider<PaperCollectContract.Model> modelProvider, Provider<PaperCollectContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new PeriodicalPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    /**
     * Delegates every request without caching.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    public PeriodicalPresenter createPresenter() {
        PeriodicalPresenter presenter = new PeriodicalPresenter(modelProvider.get(), viewProvider.get());
        // Fields are written directly, so renaming errorHandler, appManager or application in the
        // presenter requires matching edits here.
        presenter.errorHandler = errorHandlerProvider.get();
        presenter.appManager = appManagerProvider.get();
        presenter.application = applicationProvider.get();
        return presenter;
    }

}
