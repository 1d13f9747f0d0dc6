/*
 * Sets the errorHandler, appManager and application fields of a SocialAskPresenter by direct
 * assignment. SocialAskPresenterFactory calls these after construction.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final  class SocialAskMembersInjector {
    public static void injectErrorHandler(SocialAskPresenter instance, RxErrorHandler errorHandler) {
        // A null value is stored unchanged; only a null instance throws NullPointerException.
        instance.errorHandler = errorHandler;
    }

    public static void injectAppManager(SocialAskPresenter instance, com.jess.arms.integration.AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectApplication(SocialAskPresenter instance, Application application) {
        instance.application = application;
    }
}
