/*
 * Builds SocialAllPresenter objects backed by message-list model and view providers. The five
 * providers are kept from construction. Every createPresenter call, directly or through get,
 * requests a model and view to construct the presenter. It then requests the error handler, app
 * manager and application and injects them with SocialAllMembersInjector.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.MessageListContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SocialAllPresenterFactory implements Factory {
    private final Provider<MessageListContract.Model> model;
    private final Provider<MessageListContract.View2> view;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<com.jess.arms.integration.AppManager> appManager;
    private final Provider<Application> application;


    public SocialAllPresenterFactory(Provider<MessageListContract.Model> model, Provider<MessageListContract.View2> view, Provider<RxErrorHandler> errorHandler, Provider<com.jess.arms.integration.AppManager> appManager, Provider<Application> application) {
        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
        this.appManager = appManager;
        this.application = application;
    }

    /**
     * The raw Factory signature returns Object, and each call creates a new presenter through
     * createPresenter.
     */
    @Override
    public Object get() {
        return this.createPresenter();
    }

    /**
     * Static alternative to the constructor with the same five providers; nothing is requested
     * from them yet.
     */
    public static SocialAllPresenterFactory create(Provider<MessageListContract.Model> model, Provider<MessageListContract.View2> view, Provider<RxErrorHandler> errorHandler, Provider<com.jess.arms.integration.AppManager> appManager, Provider<Application> application) {
        return new SocialAllPresenterFactory(model, view, errorHandler, appManager, application);
    }

    public SocialAllPresenter createPresenter() {
        // The constructor takes only model and view, so the three members set next are not yet
        // assigned by this factory while it runs.
        SocialAllPresenter presenter = new SocialAllPresenter(this.model.get(), this.view.get());
        SocialAllMembersInjector.injectErrorHandler(presenter, this.errorHandler.get());
        SocialAllMembersInjector.injectAppManager(presenter, this.appManager.get());
        SocialAllMembersInjector.injectApplication(presenter, this.application.get());
        return presenter;
    }
}
