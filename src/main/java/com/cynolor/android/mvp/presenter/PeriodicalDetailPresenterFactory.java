/*
 * Supplies PeriodicalDetailPresenter instances built from a PeriodicalDetailContract model and
 * view together with an RxErrorHandler, the AppManager and the Application, each obtained from a
 * stored provider. Nothing is cached, so every get or createPresenter call asks all five providers
 * again and creates a new presenter. The presenter is only partly set up when its constructor
 * finishes, and createPresenter fills in its error handler, app manager and application fields
 * afterwards.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.PeriodicalDetailContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create a {@link PeriodicalDetailPresenter} and inject its fields.
 */
public final class PeriodicalDetailPresenterFactory implements Factory {
    /**
     * These are held as providers so the values are fetched lazily, once per presenter built.
     */
    private final Provider<PeriodicalDetailContract.Model> modelProvider;
    private final Provider<PeriodicalDetailContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public PeriodicalDetailPresenterFactory(Provider<PeriodicalDetailContract.Model> modelProvider, Provider<PeriodicalDetailContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    public static PeriodicalDetailPresenterFactory create(Provider<PeriodicalDetailContract.Model> modelProvider, Provider<PeriodicalDetailContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new PeriodicalDetailPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    /**
     * The Object return type comes from the raw Factory interface, and the actual value is always
     * a PeriodicalDetailPresenter.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    public PeriodicalDetailPresenter createPresenter() {
        PeriodicalDetailPresenter presenter = new PeriodicalDetailPresenter(modelProvider.get(), viewProvider.get());
        // If errorHandlerProvider throws here, the half-built presenter is discarded and the
        // exception propagates.
        presenter.errorHandler = errorHandlerProvider.get();
        presenter.appManager = appManagerProvider.get();
        presenter.application = applicationProvider.get();
        return presenter;
    }

}
