/*
 * Constructs ShopActivityPresenter objects from good-category model and view providers. The five
 * providers are saved at construction. Each createPresenter call, made directly or through get,
 * builds the presenter with a requested model and view. It then injects a requested error handler,
 * app manager and application through ShopActivityMembersInjector. No instance is reused between
 * calls.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.GoodCategoryContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShopActivityPresenterFactory implements Factory {
    private final Provider<GoodCategoryContract.Model> model;
    private final Provider<GoodCategoryContract.View2> view;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<com.jess.arms.integration.AppManager> appManager;
    private final Provider<Application> application;

    public ShopActivityPresenterFactory(Provider<GoodCategoryContract.Model> model, Provider<GoodCategoryContract.View2> view, Provider<RxErrorHandler> errorHandler, Provider<com.jess.arms.integration.AppManager> appManager, Provider<Application> application) {
        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
        this.appManager = appManager;
        this.application = application;
    }

    /**
     * The raw Factory type makes this return Object. It delegates to createPresenter, so every
     * call makes a new presenter.
     */
    @Override
    public Object get() {
        return this.createPresenter();
    }

    /**
     * Static form of the constructor; no provider is called here.
     */
    public static ShopActivityPresenterFactory create(Provider<GoodCategoryContract.Model> model, Provider<GoodCategoryContract.View2> view, Provider<RxErrorHandler> errorHandler, Provider<com.jess.arms.integration.AppManager> appManager, Provider<Application> application) {
        return new ShopActivityPresenterFactory(model, view, errorHandler, appManager, application);
    }

    public ShopActivityPresenter createPresenter() {
        // Only model and view pass through the constructor, so the three members below are not yet
        // set by this factory while it runs.
        ShopActivityPresenter presenter = new ShopActivityPresenter(this.model.get(), this.view.get());
        ShopActivityMembersInjector.injectErrorHandler(presenter, this.errorHandler.get());
        ShopActivityMembersInjector.injectAppManager(presenter, this.appManager.get());
        ShopActivityMembersInjector.injectApplication(presenter, this.application.get());
        return presenter;
    }
}
