/*
 * Builds WebSitePresenter objects from save-count model and view providers. The five providers are
 * kept from construction. createPresenter, which get calls, requests a model and view for the
 * constructor. It then requests the error handler, app manager and application and injects them
 * through WebSiteMembersInjector. No presenter is cached between calls.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.SaveCountContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WebSitePresenterFactory implements Factory {
    private final Provider<SaveCountContract.Model> model;
    private final Provider<SaveCountContract.View2> view;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<com.jess.arms.integration.AppManager> appManager;
    private final Provider<Application> application;

    public WebSitePresenterFactory(Provider<SaveCountContract.Model> model, Provider<SaveCountContract.View2> view, Provider<RxErrorHandler> errorHandler, Provider<com.jess.arms.integration.AppManager> appManager, Provider<Application> application) {
        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
        this.appManager = appManager;
        this.application = application;
    }

    /**
     * The raw Factory type makes this return Object, and each call creates a new presenter.
     */
    @Override
    public Object get() {
        return this.createPresenter();
    }

    /**
     * Static equivalent of the constructor; no provider is called here.
     */
    public static WebSitePresenterFactory create(Provider<SaveCountContract.Model> model, Provider<SaveCountContract.View2> view, Provider<RxErrorHandler> errorHandler, Provider<com.jess.arms.integration.AppManager> appManager, Provider<Application> application) {
        return new WebSitePresenterFactory(model, view, errorHandler, appManager, application);
    }

    public WebSitePresenter createPresenter() {
        // Model and view are the only constructor arguments, so the three members below are not
        // yet set by this factory while the presenter's constructor runs.
        WebSitePresenter presenter = new WebSitePresenter(this.model.get(), this.view.get());
        WebSiteMembersInjector.injectErrorHandler(presenter, this.errorHandler.get());
        WebSiteMembersInjector.injectAppManager(presenter, this.appManager.get());
        WebSiteMembersInjector.injectApplication(presenter, this.application.get());
        return presenter;
    }
}
