package com.cynolor.android.mvp.presenter;

import android.app.Application;

import b.a.b_2;

import com.cynolor.android.mvp.contract.GoodDetailContract;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create a {@link GoodDetailPresenter} and inject its fields.
 */
public final class GoodDetailPresenterFactory implements b_2 {
    private final a_2<GoodDetailContract.Model> modelProvider;
    private final a_2<GoodDetailContract.View2> viewProvider;
    private final a_2<RxErrorHandler> errorHandlerProvider;
    private final a_2<com.jess.arms.c.d> appManagerProvider;
    private final a_2<Application> applicationProvider;

    public GoodDetailPresenterFactory(a_2<GoodDetailContract.Model> modelProvider, a_2<GoodDetailContract.View2> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<com.jess.arms.c.d> appManagerProvider, a_2<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    public static GoodDetailPresenterFactory create(a_2<GoodDetailContract.Model> modelProvider, a_2<GoodDetailContract.View2> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<com.jess.arms.c.d> appManagerProvider, a_2<Application> applicationProvider) {
        return new GoodDetailPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public GoodDetailPresenter createPresenter() {
        GoodDetailPresenter presenter = new GoodDetailPresenter(modelProvider.get(), viewProvider.get());
        GoodDetailPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        GoodDetailPresenterInjector.injectAppManager(presenter, appManagerProvider.get());
        GoodDetailPresenterInjector.injectApplication(presenter, applicationProvider.get());
        return presenter;
    }

}
