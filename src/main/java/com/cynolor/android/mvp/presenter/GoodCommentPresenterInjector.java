/*
 * Static setters that write an error handler, an AppManager and an Application into the matching
 * fields of an existing GoodCommentPresenter, called by GoodCommentPresenterFactory right after
 * construction.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is an injector class to inject dependencies to {@link GoodCommentPresenter}
 */
public final class GoodCommentPresenterInjector {
    /**
     * Overwrites whatever the field held before, and a null argument is stored as given.
     */
    public static void injectErrorHandler(GoodCommentPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    public static void injectAppManager(GoodCommentPresenter instance, com.jess.arms.integration.AppManager appManager) {
        instance.mAppManager = appManager;
    }

    public static void injectApplication(GoodCommentPresenter instance, Application application) {
        instance.mApplication = application;
    }
}
