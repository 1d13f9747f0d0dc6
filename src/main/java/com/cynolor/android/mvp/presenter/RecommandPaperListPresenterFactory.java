/*
 * Assembles RecommandPaperListPresenter objects from a model and view typed by PaperPageContract
 * and from providers of the RxErrorHandler, AppManager and Application. Each factory holds its
 * five providers for life, and each request through get or createPresenter builds one new
 * presenter. The model and view are passed to the presenter's constructor, and the remaining
 * dependencies go into its mErrorHandler, mAppManager and mApplication fields afterwards.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.PaperPageContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create a {@link RecommandPaperListPresenter} and inject its fields.
 */
public final class RecommandPaperListPresenterFactory implements Factory {
    /**
     * Providers are resolved lazily, with one get call per presenter built, not at factory
     * creation.
     */
    private final Provider<PaperPageContract.Model> modelProvider;
    private final Provider<PaperPageContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public RecommandPaperListPresenterFactory(Provider<PaperPageContract.Model> modelProvider, Provider<PaperPageContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    public static RecommandPaperListPresenterFactory create(Provider<PaperPageContract.Model> modelProvider, Provider<PaperPageContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new RecommandPaperListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    /**
     * Returns Object because the raw Factory interface is implemented, and casting the result to
     * RecommandPaperListPresenter always succeeds.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    public RecommandPaperListPresenter createPresenter() {
        RecommandPaperListPresenter presenter = new RecommandPaperListPresenter(modelProvider.get(), viewProvider.get());
        // If this or a later provider throws, the partly wired presenter is dropped and nothing is
        // returned.
        presenter.mErrorHandler = errorHandlerProvider.get();
        presenter.mAppManager = appManagerProvider.get();
        presenter.mApplication = applicationProvider.get();
        return presenter;
    }

}
