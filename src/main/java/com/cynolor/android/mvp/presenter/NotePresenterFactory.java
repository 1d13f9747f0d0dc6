/*
 * Produces NotePresenter objects by pairing a NoteContract model and view with the RxErrorHandler,
 * AppManager and Application supplied by stored providers. Each call to get or createPresenter
 * constructs a separate presenter, and nothing is cached in this factory between calls. The model
 * and view feed the presenter's constructor, and the remaining three dependencies are assigned to
 * its fields once the object exists.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.NoteContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is a Factory class to create a {@link NotePresenter} and inject its fields.
 */
public final class NotePresenterFactory implements Factory {
    private final Provider<NoteContract.Model> modelProvider;
    private final Provider<NoteContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public NotePresenterFactory(Provider<NoteContract.Model> modelProvider, Provider<NoteContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    public static NotePresenterFactory create(Provider<NoteContract.Model> modelProvider, Provider<NoteContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new NotePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    /**
     * Returns the new presenter that createPresenter builds, typed as Object because Factory is
     * used without a type argument.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    public NotePresenter createPresenter() {
        NotePresenter presenter = new NotePresenter(modelProvider.get(), viewProvider.get());
        // Field injection happens after the constructor, so any presenter logic that needs the
        // error handler, app manager or application must run after createPresenter returns.
        presenter.errorHandler = errorHandlerProvider.get();
        presenter.appManager = appManagerProvider.get();
        presenter.application = applicationProvider.get();
        return presenter;
    }

}
