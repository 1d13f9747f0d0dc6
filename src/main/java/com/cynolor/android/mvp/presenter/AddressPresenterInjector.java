/*
 * Static setters that write an error handler, an AppManager and an Application into the matching
 * fields of an existing AddressPresenter, called by AddressPresenterFactory right after
 * construction.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is an injector class to inject dependencies to {@link AddressPresenter}
 */
public final class AddressPresenterInjector {
    /**
     * Overwrites any earlier value, and a null argument is stored as given.
     */
    public static void injectErrorHandler(AddressPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    public static void injectAppManager(AddressPresenter instance, com.jess.arms.integration.AppManager appManager) {
        instance.mAppManager = appManager;
    }

    public static void injectApplication(AddressPresenter instance, Application application) {
        instance.mApplication = application;
    }
}
