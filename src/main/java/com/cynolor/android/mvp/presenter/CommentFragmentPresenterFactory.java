/*
 * Builds CommentFragmentPresenter instances from five providers. The model and view providers come
 * from CommentContract and feed the constructor. The error handler, AppManager and Application
 * providers feed CommentFragmentPresenterInjector, which writes them into the new presenter. Only
 * providers are kept, so each get or createPresenter call pulls fresh values and returns a new
 * presenter. The static create method mirrors the constructor.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.CommentContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create a {@link CommentFragmentPresenter} and inject its fields.
 */
public final class CommentFragmentPresenterFactory implements Factory {
    /**
     * Only the model and view are passed to the constructor; the other three providers serve field
     * injection after it.
     */
    private final Provider<CommentContract.Model> modelProvider;
    private final Provider<CommentContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public CommentFragmentPresenterFactory(Provider<CommentContract.Model> modelProvider, Provider<CommentContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    public static CommentFragmentPresenterFactory create(Provider<CommentContract.Model> modelProvider, Provider<CommentContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new CommentFragmentPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public CommentFragmentPresenter createPresenter() {
        CommentFragmentPresenter presenter = new CommentFragmentPresenter(modelProvider.get(), viewProvider.get());
        // These values are set only after the constructor has returned, so the constructor cannot
        // use them.
        CommentFragmentPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        CommentFragmentPresenterInjector.injectAppManager(presenter, appManagerProvider.get());
        CommentFragmentPresenterInjector.injectApplication(presenter, applicationProvider.get());
        return presenter;
    }

}
