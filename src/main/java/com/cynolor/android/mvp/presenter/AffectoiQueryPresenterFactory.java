/*
 * Builds AffectoiQueryPresenter instances from five providers. The model and view providers come
 * from PeriodicalListContract and feed the constructor. The error handler, AppManager and
 * Application providers feed AffectoiQueryPresenterInjector, which writes them into the new
 * presenter. Only providers are stored, so each get or createPresenter call pulls fresh values and
 * returns a new presenter. The static create method mirrors the constructor.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.PeriodicalListContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create an {@link AffectoiQueryPresenter} and inject its fields.
 */
public final class AffectoiQueryPresenterFactory implements Factory {
    /**
     * Only the model and view reach the constructor; the remaining three providers are used for
     * field injection afterwards.
     */
    private final Provider<PeriodicalListContract.Model> modelProvider;
    private final Provider<PeriodicalListContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public AffectoiQueryPresenterFactory(Provider<PeriodicalListContract.Model> modelProvider, Provider<PeriodicalListContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    public static AffectoiQueryPresenterFactory create(Provider<PeriodicalListContract.Model> modelProvider, Provider<PeriodicalListContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new AffectoiQueryPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public AffectoiQueryPresenter createPresenter() {
        AffectoiQueryPresenter presenter = new AffectoiQueryPresenter(modelProvider.get(), viewProvider.get());
        // Injection follows construction, so none of these three values is visible inside the
        // presenter's constructor.
        AffectoiQueryPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        AffectoiQueryPresenterInjector.injectAppManager(presenter, appManagerProvider.get());
        AffectoiQueryPresenterInjector.injectApplication(presenter, applicationProvider.get());
        return presenter;
    }

}
