/*
 * Fills a ShopActivityPresenter's mErrorHandler, mAppManager and mApplication fields directly, one
 * static method each, for ShopActivityPresenterFactory.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShopActivityMembersInjector {
    public static void injectErrorHandler(ShopActivityPresenter instance, RxErrorHandler errorHandler) {
        // Each call replaces the field's current value; a null instance throws
        // NullPointerException.
        instance.mErrorHandler = errorHandler;
    }

    public static void injectAppManager(ShopActivityPresenter instance, com.jess.arms.integration.AppManager appManager) {
        instance.mAppManager = appManager;
    }

    public static void injectApplication(ShopActivityPresenter instance, Application application) {
        instance.mApplication = application;
    }
}
