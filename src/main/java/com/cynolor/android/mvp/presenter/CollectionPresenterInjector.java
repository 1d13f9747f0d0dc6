/*
 * Static setters that write an error handler, an AppManager and an Application into the matching
 * fields of an existing CollectionPresenter, called by CollectionPresenterFactory right after
 * construction.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is an injector class to inject dependencies to {@link CollectionPresenter}
 */
public final class CollectionPresenterInjector {
    /**
     * Replaces any value already in the field; a null argument is stored as given.
     */
    public static void injectErrorHandler(CollectionPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    public static void injectAppManager(CollectionPresenter instance, com.jess.arms.integration.AppManager appManager) {
        instance.mAppManager = appManager;
    }

    public static void injectApplication(CollectionPresenter instance, Application application) {
        instance.mApplication = application;
    }
}
