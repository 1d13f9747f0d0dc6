package com.cynolor.android.mvp.presenter;

import android.app.Application;

import b.a.b_2;

import com.cynolor.android.mvp.contract.AlChoiceListContract;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create an {@link AlChoicePresenter} and inject its fields.
 */
public final class AlChoicePresenterFactory implements b_2 {
    private final a_2<AlChoiceListContract.Model> modelProvider;
    private final a_2<AlChoiceListContract.View2> viewProvider;
    private final a_2<RxErrorHandler> errorHandlerProvider;
    private final a_2<com.jess.arms.c.d> appManagerProvider;
    private final a_2<Application> applicationProvider;

    public AlChoicePresenterFactory(a_2<AlChoiceListContract.Model> modelProvider, a_2<AlChoiceListContract.View2> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<com.jess.arms.c.d> appManagerProvider, a_2<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    public static AlChoicePresenterFactory create(a_2<AlChoiceListContract.Model> modelProvider, a_2<AlChoiceListContract.View2> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<com.jess.arms.c.d> appManagerProvider, a_2<Application> applicationProvider) {
        return new AlChoicePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public AlChoicePresenter createPresenter() {
        AlChoicePresenter presenter = new AlChoicePresenter(modelProvider.get(), viewProvider.get());
        AlChoicePresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        AlChoicePresenterInjector.injectAppManager(presenter, appManagerProvider.get());
        AlChoicePresenterInjector.injectApplication(presenter, applicationProvider.get());
        return presenter;
    }

}
