/*
 * Writes the error handler, app manager and application into a SystemMessagePresenter's fields
 * directly, one static method each. SystemMessagePresenterFactory's createPresenter calls all
 * three.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SystemMessageMembersInjector {
    public static void injectErrorHandler(SystemMessagePresenter instance, RxErrorHandler errorHandler) {
        // Each call overwrites the field's current value; a null instance throws
        // NullPointerException.
        instance.errorHandler = errorHandler;
    }

    public static void injectAppManager(SystemMessagePresenter instance, com.jess.arms.integration.AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectApplication(SystemMessagePresenter instance, Application application) {
        instance.application = application;
    }
}
