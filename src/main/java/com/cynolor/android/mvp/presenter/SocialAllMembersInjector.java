/*
 * Assigns error handler, app manager and application straight into the fields of a
 * SocialAllPresenter, for use by SocialAllPresenterFactory.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SocialAllMembersInjector {
    public static void injectErrorHandler(SocialAllPresenter instance, RxErrorHandler errorHandler) {
        // Direct field access means the presenter's field must stay visible to this package; each
        // call overwrites the previous value.
        instance.errorHandler = errorHandler;
    }

    public static void injectAppManager(SocialAllPresenter instance, com.jess.arms.integration.AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectApplication(SocialAllPresenter instance, Application application) {
        instance.application = application;
    }
}
