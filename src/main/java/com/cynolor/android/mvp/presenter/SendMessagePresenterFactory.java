/*
 * Builds a SendMessagePresenter from five providers. The model and view go to its constructor. The
 * error handler, app manager and application are then handed to the static inject methods of
 * SendMessageMembersInjector, in that order. get() delegates to createPresenter(), so each call
 * runs every provider once and yields a new presenter; nothing is cached here. create() is a
 * static wrapper around the constructor.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.MessageSendContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create a {@link SendMessagePresenter} and inject its fields.
 */
public final class SendMessagePresenterFactory implements Factory {
    /**
     * The providers are stored untouched; none is called until createPresenter() runs.
     */
    private final Provider<MessageSendContract.Model> modelProvider;
    private final Provider<MessageSendContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public SendMessagePresenterFactory(Provider<MessageSendContract.Model> modelProvider, Provider<MessageSendContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    public static SendMessagePresenterFactory create(Provider<MessageSendContract.Model> modelProvider, Provider<MessageSendContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new SendMessagePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    /**
     * Because Factory is implemented without a type argument, get() returns Object;
     * createPresenter() gives the typed result.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    public SendMessagePresenter createPresenter() {
        // The constructor receives only the model and view, so the injected values below are not
        // yet available inside it.
        SendMessagePresenter presenter = new SendMessagePresenter(modelProvider.get(), viewProvider.get());
        // The field values go through SendMessageMembersInjector instead of direct assignment. The
        // presenter's fields therefore only need to be reachable from that injector.
        SendMessageMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        SendMessageMembersInjector.injectAppManager(presenter, appManagerProvider.get());
        SendMessageMembersInjector.injectApplication(presenter, applicationProvider.get());
        return presenter;
    }

}
