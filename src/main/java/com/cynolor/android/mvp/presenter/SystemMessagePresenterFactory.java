/*
 * Builds SystemMessagePresenter instances for dependency injection, constructing each from the
 * model and view providers and then filling its error handler, app manager and application through
 * SystemMessageMembersInjector.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.SystemMessageContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SystemMessagePresenterFactory implements Factory {
    /**
     * Providers are only stored here; none is queried until createPresenter runs.
     */
    private Provider<SystemMessageContract.Model> model;
    private Provider<SystemMessageContract.View2> view;
    private Provider<RxErrorHandler> errorHandler;
    private Provider<com.jess.arms.integration.AppManager> appManager;
    private Provider<Application> application;

    public SystemMessagePresenterFactory(Provider<SystemMessageContract.Model> model, Provider<SystemMessageContract.View2> view, Provider<RxErrorHandler> errorHandler, Provider<com.jess.arms.integration.AppManager> appManager, Provider<Application> application) {
        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
        this.appManager = appManager;
        this.application = application;
    }

    /**
     * Unlike createPresenter, this builds the presenter from ready values and injects none of its
     * other members.
     */
    public static SystemMessagePresenter create(SystemMessageContract.Model model, SystemMessageContract.View2 view) {
        return new SystemMessagePresenter(model, view);
    }

    public SystemMessagePresenter createPresenter() {
        // Constructor arguments come first, since the three member injections below need the built
        // instance.
        SystemMessagePresenter presenter = new SystemMessagePresenter(this.model.get(), this.view.get());
        SystemMessageMembersInjector.injectErrorHandler(presenter, this.errorHandler.get());
        SystemMessageMembersInjector.injectAppManager(presenter, this.appManager.get());
        SystemMessageMembersInjector.injectApplication(presenter, this.application.get());
        return presenter;
    }

    @Override
    public Object get() {
        // Every call builds a new presenter rather than caching one.
        return this.createPresenter();
    }
}
