/*
 * Builds NewsListPresenter objects for the dependency graph from five stored providers. The
 * constructor or create captures the providers once, and every get or createPresenter call asks
 * each provider for a value and wires the results into a new presenter. The model and view go in
 * through the presenter's constructor, and the error handler, app manager and application are
 * written into its fields afterwards.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.NewsContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create a {@link NewsListPresenter} and inject its fields.
 */
public final class NewsListPresenterFactory implements Factory {
    /**
     * Providers are stored instead of values, so each presenter built later receives whatever the
     * providers hand out at that moment.
     */
    private final Provider<NewsContract.Model> modelProvider;
    private final Provider<NewsContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public NewsListPresenterFactory(Provider<NewsContract.Model> modelProvider, Provider<NewsContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    public static NewsListPresenterFactory create(Provider<NewsContract.Model> modelProvider, Provider<NewsContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new NewsListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    /**
     * The raw Factory type makes this return Object, so callers that want the typed presenter call
     * createPresenter directly.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    public NewsListPresenter createPresenter() {
        NewsListPresenter presenter = new NewsListPresenter(modelProvider.get(), viewProvider.get());
        // These are set after construction, so the presenter's constructor cannot yet rely on
        // these three values.
        presenter.errorHandler = errorHandlerProvider.get();
        presenter.appManager = appManagerProvider.get();
        presenter.application = applicationProvider.get();
        return presenter;
    }

}
