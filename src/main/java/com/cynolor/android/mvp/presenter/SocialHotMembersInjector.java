/*
 * Injects error handler, app manager and application into a SocialHotPresenter by writing its
 * fields directly, one static method per member.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SocialHotMembersInjector {
    public static void injectErrorHandler(SocialHotPresenter instance, RxErrorHandler errorHandler) {
        // Each call overwrites the existing field value, and the field must remain accessible from
        // this package.
        instance.errorHandler = errorHandler;
    }

    public static void injectAppManager(SocialHotPresenter instance, com.jess.arms.integration.AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectApplication(SocialHotPresenter instance, Application application) {
        instance.application = application;
    }
}
