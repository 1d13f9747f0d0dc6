/*
 * Produces SearchBrandPresenter objects from a SearchBrandContract model and view plus providers
 * of the RxErrorHandler, AppManager and Application. Providers are held in final fields, and every
 * request through get or createPresenter builds a separate presenter from new provider lookups.
 * The model and view go to the presenter's constructor, while mErrorHandler, mAppManager and
 * mApplication are filled in afterwards, so the presenter is complete only when createPresenter
 * returns.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.SearchBrandContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create a {@link SearchBrandPresenter} and inject its fields.
 */
public final class SearchBrandPresenterFactory implements Factory {
    private final Provider<SearchBrandContract.Model> modelProvider;
    private final Provider<SearchBrandContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public SearchBrandPresenterFactory(Provider<SearchBrandContract.Model> modelProvider, Provider<SearchBrandContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Returns a new factory per call, and no provider is invoked until a presenter is requested.
     */
    public static SearchBrandPresenterFactory create(Provider<SearchBrandContract.Model> modelProvider, Provider<SearchBrandContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new SearchBrandPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public SearchBrandPresenter createPresenter() {
        SearchBrandPresenter presenter = new SearchBrandPresenter(modelProvider.get(), viewProvider.get());
        // Assigning fields directly requires them to be visible from this package, so renaming
        // them in the presenter means editing these lines.
        presenter.mErrorHandler = errorHandlerProvider.get();
        presenter.mAppManager = appManagerProvider.get();
        presenter.mApplication = applicationProvider.get();
        return presenter;
    }

}
