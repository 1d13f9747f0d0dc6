/*
 * Assigns the error handler, app manager and application directly into a WebSitePresenter's
 * fields, for use by WebSitePresenterFactory after construction.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WebSiteMembersInjector {
    public static void injectErrorHandler(WebSitePresenter instance, RxErrorHandler errorHandler) {
        // Each call replaces any earlier value, and direct access requires the field to stay
        // visible to this package.
        instance.errorHandler = errorHandler;
    }

    public static void injectAppManager(WebSitePresenter instance, com.jess.arms.integration.AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectApplication(WebSitePresenter instance, Application application) {
        instance.application = application;
    }
}
