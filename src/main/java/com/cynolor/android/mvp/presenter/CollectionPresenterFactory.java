package com.cynolor.android.mvp.presenter;

import android.app.Application;

import b.a.b_2;

import com.cynolor.android.mvp.contract.CollectionListContract;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create a {@link CollectionPresenter} and inject its fields.
 */
public final class CollectionPresenterFactory implements b_2 {
    private final a_2<CollectionListContract.Model> modelProvider;
    private final a_2<CollectionListContract.View2> viewProvider;
    private final a_2<RxErrorHandler> errorHandlerProvider;
    private final a_2<com.jess.arms.c.d> appManagerProvider;
    private final a_2<Application> applicationProvider;

    public CollectionPresenterFactory(a_2<CollectionListContract.Model> modelProvider, a_2<CollectionListContract.View2> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<com.jess.arms.c.d> appManagerProvider, a_2<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    public static CollectionPresenterFactory create(a_2<CollectionListContract.Model> modelProvider, a_2<CollectionListContract.View2> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<com.jess.arms.c.d> appManagerProvider, a_2<Application> applicationProvider) {
        return new CollectionPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public CollectionPresenter createPresenter() {
        CollectionPresenter presenter = new CollectionPresenter(modelProvider.get(), viewProvider.get());
        CollectionPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        CollectionPresenterInjector.injectAppManager(presenter, appManagerProvider.get());
        CollectionPresenterInjector.injectApplication(presenter, applicationProvider.get());
        return presenter;
    }

}
