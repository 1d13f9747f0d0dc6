/*
 * Static setters that write an error handler, an AppManager and an Application into the matching
 * fields of an existing CommentFragmentPresenter, called by CommentFragmentPresenterFactory right
 * after construction.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is an injector class to inject dependencies to {@link CommentFragmentPresenter}
 */
public final class CommentFragmentPresenterInjector {
    /**
     * Overwrites any earlier value in the field; a null argument is stored as given.
     */
    public static void injectErrorHandler(CommentFragmentPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    public static void injectAppManager(CommentFragmentPresenter instance, com.jess.arms.integration.AppManager appManager) {
        instance.mAppManager = appManager;
    }

    public static void injectApplication(CommentFragmentPresenter instance, Application application) {
        instance.mApplication = application;
    }
}
