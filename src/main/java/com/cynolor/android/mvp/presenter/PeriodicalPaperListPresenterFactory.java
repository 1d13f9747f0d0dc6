/*
 * Builds PeriodicalPaperListPresenter objects with a model and view typed by PaperGridContract,
 * plus an RxErrorHandler, AppManager and Application from stored providers. Five providers are
 * captured at construction, and each get or createPresenter call queries them all and returns a
 * newly constructed presenter. The model and view reach the presenter through its constructor, and
 * the error handler, app manager and application are assigned to its fields after it exists.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.PaperGridContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create a {@link PeriodicalPaperListPresenter} and inject its fields.
 */
public final class PeriodicalPaperListPresenterFactory implements Factory {
    /**
     * The presenter's constructor therefore has to accept PaperGridContract types, so changing
     * that contract means changing these provider types, the constructor and create together.
     */
    private final Provider<PaperGridContract.Model> modelProvider;
    private final Provider<PaperGridContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public PeriodicalPaperListPresenterFactory(Provider<PaperGridContract.Model> modelProvider, Provider<PaperGridContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    public static PeriodicalPaperListPresenterFactory create(Provider<PaperGridContract.Model> modelProvider, Provider<PaperGridContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new PeriodicalPaperListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public PeriodicalPaperListPresenter createPresenter() {
        // The model and view are fetched in that order before the presenter exists, and the three
        // fields below are set only once construction succeeds.
        PeriodicalPaperListPresenter presenter = new PeriodicalPaperListPresenter(modelProvider.get(), viewProvider.get());
        presenter.errorHandler = errorHandlerProvider.get();
        presenter.appManager = appManagerProvider.get();
        presenter.application = applicationProvider.get();
        return presenter;
    }

}
