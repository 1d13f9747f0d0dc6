/*
 * Static setters that write an error handler, an AppManager and an Application into the matching
 * fields of an existing CommentDetailPresenter, called by CommentDetailPresenterFactory right
 * after construction.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is an injector class to inject dependencies to {@link CommentDetailPresenter}
 */
public final class CommentDetailPresenterInjector {
    /**
     * Replaces whatever the field held before, and a null argument is stored as given.
     */
    public static void injectErrorHandler(CommentDetailPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    public static void injectAppManager(CommentDetailPresenter instance, com.jess.arms.integration.AppManager appManager) {
        instance.mAppManager = appManager;
    }

    public static void injectApplication(CommentDetailPresenter instance, Application application) {
        instance.mApplication = application;
    }
}
