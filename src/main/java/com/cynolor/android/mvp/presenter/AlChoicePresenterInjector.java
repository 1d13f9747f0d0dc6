/*
 * Static setters that write an error handler, an AppManager and an Application into the matching
 * fields of an existing AlChoicePresenter, called by AlChoicePresenterFactory right after
 * construction.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is an injector class to inject dependencies to {@link AlChoicePresenter}
 */
public final class AlChoicePresenterInjector {
    /**
     * Overwrites any earlier value; a null argument is stored as given.
     */
    public static void injectErrorHandler(AlChoicePresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    public static void injectAppManager(AlChoicePresenter instance, com.jess.arms.integration.AppManager appManager) {
        instance.mAppManager = appManager;
    }

    public static void injectApplication(AlChoicePresenter instance, Application application) {
        instance.mApplication = application;
    }
}
