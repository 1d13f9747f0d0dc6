/*
 * Static setters that write an error handler, an AppManager and an Application into the matching
 * fields of an existing EditUserInfoPresenter, called by EditUserInfoPresenterFactory right after
 * construction.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is an injector class to inject dependencies to {@link EditUserInfoPresenter}
 */
public final class EditUserInfoPresenterInjector {
    /**
     * Replaces any value already in the field; a null argument is stored as given.
     */
    public static void injectErrorHandler(EditUserInfoPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    public static void injectAppManager(EditUserInfoPresenter instance, com.jess.arms.integration.AppManager appManager) {
        instance.mAppManager = appManager;
    }

    public static void injectApplication(EditUserInfoPresenter instance, Application application) {
        instance.mApplication = application;
    }
}
