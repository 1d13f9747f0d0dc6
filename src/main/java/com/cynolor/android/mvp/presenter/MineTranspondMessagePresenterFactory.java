/*
 * Builds a MineTranspondMessagePresenter on demand. The MessageDetailContract model and view
 * providers feed its constructor. The error handler, AppManager and Application providers are
 * resolved next and assigned to the errorHandler, appManager and application fields. Because those
 * fields are set after construction, they are null during the constructor. Each get call returns a
 * new presenter from the same five providers.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.MessageDetailContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create a {@link MineTranspondMessagePresenter} and inject its fields.
 */
public final class MineTranspondMessagePresenterFactory implements Factory {
    /**
     * Typed by MessageDetailContract; the presenter constructor must take a model and view of
     * these types.
     */
    private final Provider<MessageDetailContract.Model> modelProvider;
    private final Provider<MessageDetailContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public MineTranspondMessagePresenterFactory(Provider<MessageDetailContract.Model> modelProvider, Provider<MessageDetailContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Forwards its arguments to the constructor with no checks; a null provider fails only inside
     * createPresenter.
     */
    public static MineTranspondMessagePresenterFactory create(Provider<MessageDetailContract.Model> modelProvider, Provider<MessageDetailContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new MineTranspondMessagePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    /**
     * Factory is used raw, so the result is typed Object and must be cast to
     * MineTranspondMessagePresenter.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * No presenter is cached; every call queries each provider exactly once and returns a new
     * instance.
     */
    public MineTranspondMessagePresenter createPresenter() {
        MineTranspondMessagePresenter presenter = new MineTranspondMessagePresenter(modelProvider.get(), viewProvider.get());
        presenter.errorHandler = errorHandlerProvider.get();
        // appManager receives whatever AppManager appManagerProvider returns at this call.
        presenter.appManager = appManagerProvider.get();
        presenter.application = applicationProvider.get();
        return presenter;
    }

}
