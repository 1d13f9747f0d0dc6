/*
 * Static setters that write an error handler, an AppManager and an Application into the matching
 * fields of an existing AffectoiQueryPresenter, called by AffectoiQueryPresenterFactory right
 * after construction.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is an injector class to inject dependencies to {@link AffectoiQueryPresenter}
 */
public final class AffectoiQueryPresenterInjector {
    /**
     * Replaces whatever the field held before, and a null argument is stored as given.
     */
    public static void injectErrorHandler(AffectoiQueryPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    public static void injectAppManager(AffectoiQueryPresenter instance, com.jess.arms.integration.AppManager appManager) {
        instance.mAppManager = appManager;
    }

    public static void injectApplication(AffectoiQueryPresenter instance, Application application) {
        instance.mApplication = application;
    }
}
