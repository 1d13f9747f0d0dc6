/*
 * Wires up PaperDetailPresenter objects from five providers: the PaperDetailContract model and
 * view, RxErrorHandler, AppManager and Application. The providers are captured when the factory is
 * made and queried on every request, so two get calls yield two distinct presenters. Construction
 * passes the model and view to the presenter's constructor, then writes the other three
 * dependencies into its fields before handing the presenter back.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.PaperDetailContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create a {@link PaperDetailPresenter} and inject its fields.
 */
public final class PaperDetailPresenterFactory implements Factory {
    private final Provider<PaperDetailContract.Model> modelProvider;
    private final Provider<PaperDetailContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    /**
     * Each argument is stored as given, so a null provider is not detected until createPresenter
     * calls get on it.
     */
    public PaperDetailPresenterFactory(Provider<PaperDetailContract.Model> modelProvider, Provider<PaperDetailContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    public static PaperDetailPresenterFactory create(Provider<PaperDetailContract.Model> modelProvider, Provider<PaperDetailContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new PaperDetailPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    /**
     * Delegates with no caching and returns Object, as the raw Factory interface requires.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * This is the typed counterpart to get, and it injects in the order model, view, error
     * handler, app manager, application.
     */
    public PaperDetailPresenter createPresenter() {
        PaperDetailPresenter presenter = new PaperDetailPresenter(modelProvider.get(), viewProvider.get());
        presenter.errorHandler = errorHandlerProvider.get();
        presenter.appManager = appManagerProvider.get();
        presenter.application = applicationProvider.get();
        return presenter;
    }

}
