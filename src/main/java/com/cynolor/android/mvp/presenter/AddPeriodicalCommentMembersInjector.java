/*
 * Sets the error handler, app manager and application on an AddPeriodicalCommentPresenter after it
 * is built. AddPeriodicalCommentPresenterFactory calls all three right after construction.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddPeriodicalCommentMembersInjector {

    public static void injectErrorHandler(AddPeriodicalCommentPresenter instance, RxErrorHandler errorHandler) {
        // This writes the field directly, so the field must stay visible to this package; making
        // it private or renaming it breaks this line.
        instance.mErrorHandler = errorHandler;
    }

    public static void injectAppManager(AddPeriodicalCommentPresenter instance, com.jess.arms.integration.AppManager appManager) {
        instance.mAppManager = appManager;
    }

    public static void injectApplication(AddPeriodicalCommentPresenter instance, Application application) {
        instance.mApplication = application;
    }
}
