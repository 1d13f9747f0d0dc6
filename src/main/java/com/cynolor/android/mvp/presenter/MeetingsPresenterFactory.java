/*
 * Creates MeetingsPresenter instances. The model and view are resolved from providers and handed
 * to the constructor. The error handler, AppManager and Application are then resolved and stored
 * into the presenter's errorHandler, appManager and application fields. Every get call repeats
 * this, so no two calls share a presenter unless the providers themselves return shared
 * dependencies.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.MeetingListContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create a {@link MeetingsPresenter} and inject its fields.
 */
public final class MeetingsPresenterFactory implements Factory {
    /**
     * Holding providers defers each dependency lookup until a presenter is actually built.
     */
    private final Provider<MeetingListContract.Model> modelProvider;
    private final Provider<MeetingListContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public MeetingsPresenterFactory(Provider<MeetingListContract.Model> modelProvider, Provider<MeetingListContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Static equivalent of the constructor, with no checks on the providers it forwards.
     */
    public static MeetingsPresenterFactory create(Provider<MeetingListContract.Model> modelProvider, Provider<MeetingListContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new MeetingsPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    /**
     * With Factory used raw, the return is Object; createPresenter holds the typed result.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * Each call resolves all five providers exactly once and returns a presenter that nothing else
     * references.
     */
    public MeetingsPresenter createPresenter() {
        MeetingsPresenter presenter = new MeetingsPresenter(modelProvider.get(), viewProvider.get());
        // Fields are assigned only after construction, so they are null during the
        // MeetingsPresenter constructor.
        presenter.errorHandler = errorHandlerProvider.get();
        presenter.appManager = appManagerProvider.get();
        presenter.application = applicationProvider.get();
        return presenter;
    }

}
