/*
 * Builds a SearchGoodPresenter from five providers. The model and view providers feed the
 * constructor. The error handler, app manager and application are then written straight into the
 * presenter's fields. get() delegates to createPresenter(), so each call runs every provider once
 * and returns a new presenter; this factory keeps no instance of its own. create() is a static
 * shorthand for the constructor.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.SearchGoodsContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create a {@link SearchGoodPresenter} and inject its fields.
 */
public final class SearchGoodPresenterFactory implements Factory {
    /**
     * Each provider is only stored here and is first called in createPresenter(), so building the
     * factory triggers no dependency creation.
     */
    private final Provider<SearchGoodsContract.Model> modelProvider;
    private final Provider<SearchGoodsContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public SearchGoodPresenterFactory(Provider<SearchGoodsContract.Model> modelProvider, Provider<SearchGoodsContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    public static SearchGoodPresenterFactory create(Provider<SearchGoodsContract.Model> modelProvider, Provider<SearchGoodsContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new SearchGoodPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    /**
     * The class implements Factory without a type argument, so get() returns Object; callers that
     * need the typed presenter can call createPresenter() directly.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    public SearchGoodPresenter createPresenter() {
        // Only the model and view go through the constructor, so the three fields assigned below
        // are still unset while the constructor body runs.
        SearchGoodPresenter presenter = new SearchGoodPresenter(modelProvider.get(), viewProvider.get());
        // The fields are assigned directly rather than through a members injector, so they must
        // stay visible to this package.
        presenter.mErrorHandler = errorHandlerProvider.get();
        presenter.mAppManager = appManagerProvider.get();
        presenter.mApplication = applicationProvider.get();
        return presenter;
    }

}
