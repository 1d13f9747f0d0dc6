/*
 * Static setters that write an error handler, an AppManager and an Application into fields of an
 * existing GoodDetailPresenter, called by GoodDetailPresenterFactory right after construction.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This is an injector class to inject dependencies to {@link GoodDetailPresenter}
 */
public final class GoodDetailPresenterInjector {
    /**
     * Replaces any earlier value; a null argument is stored as given.
     */
    public static void injectErrorHandler(GoodDetailPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    public static void injectAppManager(GoodDetailPresenter instance, com.jess.arms.integration.AppManager appManager) {
        instance.mImageLoader = appManager;
    }

    public static void injectApplication(GoodDetailPresenter instance, Application application) {
        instance.mApplication = application;
    }
}
