package com.cynolor.android.mvp.presenter;

import android.app.Application;

import b.a.b_2;

import com.cynolor.android.mvp.contract.PeriodicalListContract;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create an {@link AffectoiQueryPresenter} and inject its fields.
 */
public final class AffectoiQueryPresenterFactory implements b_2 {
    private final a_2<PeriodicalListContract.Model> modelProvider;
    private final a_2<PeriodicalListContract.View2> viewProvider;
    private final a_2<RxErrorHandler> errorHandlerProvider;
    private final a_2<com.jess.arms.c.d> appManagerProvider;
    private final a_2<Application> applicationProvider;

    public AffectoiQueryPresenterFactory(a_2<PeriodicalListContract.Model> modelProvider, a_2<PeriodicalListContract.View2> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<com.jess.arms.c.d> appManagerProvider, a_2<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    public static AffectoiQueryPresenterFactory create(a_2<PeriodicalListContract.Model> modelProvider, a_2<PeriodicalListContract.View2> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<com.jess.arms.c.d> appManagerProvider, a_2<Application> applicationProvider) {
        return new AffectoiQueryPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public AffectoiQueryPresenter createPresenter() {
        AffectoiQueryPresenter presenter = new AffectoiQueryPresenter(modelProvider.get(), viewProvider.get());
        AffectoiQueryPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        AffectoiQueryPresenterInjector.injectAppManager(presenter, appManagerProvider.get());
        AffectoiQueryPresenterInjector.injectApplication(presenter, applicationProvider.get());
        return presenter;
    }

}
