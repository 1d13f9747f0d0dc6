/*
 * Produces SocialAskPresenter objects from ask-list model and view providers. The constructor
 * saves five providers. createPresenter, also reached through get, builds the presenter from a
 * requested model and view. It then fills the error handler, app manager and application through
 * SocialAskMembersInjector. A fresh presenter results from every call.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.AskListContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final  class SocialAskPresenterFactory implements Factory {
    private final Provider<AskListContract.Model> model;
    private final Provider<AskListContract.View2> view;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<com.jess.arms.integration.AppManager> appManager;
    private final Provider<Application> application;

    public SocialAskPresenterFactory(Provider<AskListContract.Model> model, Provider<AskListContract.View2> view, Provider<RxErrorHandler> errorHandler, Provider<com.jess.arms.integration.AppManager> appManager, Provider<Application> application) {
        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
        this.appManager = appManager;
        this.application = application;
    }

    /**
     * Because Factory is raw, the result is typed Object and needs a cast.
     */
    @Override
    public Object get() {
        return this.createPresenter();
    }

    /**
     * Forwards to the constructor only; no provider is invoked until a presenter is built.
     */
    public static SocialAskPresenterFactory create(Provider<AskListContract.Model> model, Provider<AskListContract.View2> view, Provider<RxErrorHandler> errorHandler, Provider<com.jess.arms.integration.AppManager> appManager, Provider<Application> application) {
        return new SocialAskPresenterFactory(model, view, errorHandler, appManager, application);
    }

    public SocialAskPresenter createPresenter() {
        // The three members are injected after construction, so the presenter's constructor cannot
        // rely on them being set by this factory.
        SocialAskPresenter presenter = new SocialAskPresenter(this.model.get(), this.view.get());
        SocialAskMembersInjector.injectErrorHandler(presenter, this.errorHandler.get());
        SocialAskMembersInjector.injectAppManager(presenter, this.appManager.get());
        SocialAskMembersInjector.injectApplication(presenter, this.application.get());
        return presenter;
    }
}
