/*
 * Supplies SearchAskPresenter instances whose model and view are typed by AskListContract,
 * together with an RxErrorHandler, AppManager and Application drawn from providers. The five
 * providers are captured at creation, and each get or createPresenter call fetches from all of
 * them and returns a new presenter. Construction takes the model and view, and the three services
 * are then written into the presenter's m-prefixed fields.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.AskListContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create a {@link SearchAskPresenter} and inject its fields.
 */
public final class SearchAskPresenterFactory implements Factory {
    /**
     * The presenter's constructor must accept AskListContract types, so changing that contract
     * affects this provider, the constructor and create alike.
     */
    private final Provider<AskListContract.Model> modelProvider;
    private final Provider<AskListContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public SearchAskPresenterFactory(Provider<AskListContract.Model> modelProvider, Provider<AskListContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    public static SearchAskPresenterFactory create(Provider<AskListContract.Model> modelProvider, Provider<AskListContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new SearchAskPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    /**
     * Delegates to createPresenter, with an Object return type from the raw Factory interface.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    public SearchAskPresenter createPresenter() {
        SearchAskPresenter presenter = new SearchAskPresenter(modelProvider.get(), viewProvider.get());
        // These are set after construction, and if the error handler provider throws, no presenter
        // escapes this method.
        presenter.mErrorHandler = errorHandlerProvider.get();
        presenter.mAppManager = appManagerProvider.get();
        presenter.mApplication = applicationProvider.get();
        return presenter;
    }

}
