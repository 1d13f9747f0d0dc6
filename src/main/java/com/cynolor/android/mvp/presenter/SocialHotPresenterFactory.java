/*
 * Creates SocialHotPresenter instances from message-feed model and view providers. The five
 * providers are stored when the factory is constructed. Each createPresenter call, made directly
 * or via get, passes a requested model and view to the presenter's constructor. It then injects a
 * requested error handler, app manager and application with SocialHotMembersInjector.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.MessageFeedContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SocialHotPresenterFactory implements Factory {
    private final Provider<MessageFeedContract.Model> model;
    private final Provider<MessageFeedContract.View2> view;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<com.jess.arms.integration.AppManager> appManager;
    private final Provider<Application> application;

    public SocialHotPresenterFactory(Provider<MessageFeedContract.Model> model, Provider<MessageFeedContract.View2> view, Provider<RxErrorHandler> errorHandler, Provider<com.jess.arms.integration.AppManager> appManager, Provider<Application> application) {
        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
        this.appManager = appManager;
        this.application = application;
    }

    /**
     * Returns Object under the raw Factory type; every call builds a separate presenter.
     */
    @Override
    public Object get() {
        return this.createPresenter();
    }

    /**
     * Static shortcut for the constructor; the providers are held, not called.
     */
    public static SocialHotPresenterFactory create(Provider<MessageFeedContract.Model> model, Provider<MessageFeedContract.View2> view, Provider<RxErrorHandler> errorHandler, Provider<com.jess.arms.integration.AppManager> appManager, Provider<Application> application) {
        return new SocialHotPresenterFactory(model, view, errorHandler, appManager, application);
    }

    public SocialHotPresenter createPresenter() {
        // Only model and view reach the constructor, so the members set below are not yet assigned
        // by this factory inside it.
        SocialHotPresenter presenter = new SocialHotPresenter(this.model.get(), this.view.get());
        SocialHotMembersInjector.injectErrorHandler(presenter, this.errorHandler.get());
        SocialHotMembersInjector.injectAppManager(presenter, this.appManager.get());
        SocialHotMembersInjector.injectApplication(presenter, this.application.get());
        return presenter;
    }
}
