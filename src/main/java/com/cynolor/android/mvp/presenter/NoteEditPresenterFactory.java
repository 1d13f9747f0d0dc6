/*
 * Assembles NoteEditPresenter instances from five injected providers: the NoteEditContract model
 * and view, an RxErrorHandler, the framework AppManager and the Application. Providers are
 * captured once at construction, and each request through get or createPresenter produces a fresh
 * presenter. Construction runs in two steps, constructor arguments first and field assignments
 * second, so the presenter is fully wired only when createPresenter returns.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.NoteEditContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create a {@link NoteEditPresenter} and inject its fields.
 */
public final class NoteEditPresenterFactory implements Factory {
    private final Provider<NoteEditContract.Model> modelProvider;
    private final Provider<NoteEditContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    /**
     * No provider is checked for null here, so a null one fails with a NullPointerException only
     * later, when createPresenter calls it.
     */
    public NoteEditPresenterFactory(Provider<NoteEditContract.Model> modelProvider, Provider<NoteEditContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    public static NoteEditPresenterFactory create(Provider<NoteEditContract.Model> modelProvider, Provider<NoteEditContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new NoteEditPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public NoteEditPresenter createPresenter() {
        NoteEditPresenter presenter = new NoteEditPresenter(modelProvider.get(), viewProvider.get());
        // Providers are called in a fixed order: model, view, error handler, app manager,
        // application. If any of them throws, no presenter is returned.
        presenter.errorHandler = errorHandlerProvider.get();
        presenter.appManager = appManagerProvider.get();
        presenter.application = applicationProvider.get();
        return presenter;
    }

}
