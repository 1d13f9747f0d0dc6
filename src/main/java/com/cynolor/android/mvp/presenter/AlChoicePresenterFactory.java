/*
 * Builds AlChoicePresenter instances from five providers. The model and view providers feed the
 * constructor, and the error handler, AppManager and Application providers feed
 * AlChoicePresenterInjector, which writes them into the new presenter. Only providers are kept, so
 * each get or createPresenter call asks every provider again and returns a new presenter. The
 * static create method takes the same arguments as the constructor.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.AlChoiceListContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create an {@link AlChoicePresenter} and inject its fields.
 */
public final class AlChoicePresenterFactory implements Factory {
    /**
     * Only the model and view are passed to the constructor; the other three providers serve field
     * injection after it.
     */
    private final Provider<AlChoiceListContract.Model> modelProvider;
    private final Provider<AlChoiceListContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public AlChoicePresenterFactory(Provider<AlChoiceListContract.Model> modelProvider, Provider<AlChoiceListContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    public static AlChoicePresenterFactory create(Provider<AlChoiceListContract.Model> modelProvider, Provider<AlChoiceListContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new AlChoicePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public AlChoicePresenter createPresenter() {
        AlChoicePresenter presenter = new AlChoicePresenter(modelProvider.get(), viewProvider.get());
        // These values are set only once the constructor has returned, so the constructor cannot
        // use them.
        AlChoicePresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        AlChoicePresenterInjector.injectAppManager(presenter, appManagerProvider.get());
        AlChoicePresenterInjector.injectApplication(presenter, applicationProvider.get());
        return presenter;
    }

}
