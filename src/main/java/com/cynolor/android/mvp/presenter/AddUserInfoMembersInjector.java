/*
 * Assigns the error handler, app manager and application straight into an AddUserInfoPresenter's
 * fields. AddUserInfoPresenterFactory uses these after construction.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddUserInfoMembersInjector {
  public static void injectErrorHandler(AddUserInfoPresenter instance, RxErrorHandler errorHandler) {
    // A null instance throws NullPointerException here, while a null handler is simply stored.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectAppManager(AddUserInfoPresenter instance, com.jess.arms.integration.AppManager appManager) {
    instance.mAppManager = appManager;
  }

  public static void injectApplication(AddUserInfoPresenter instance, Application application) {
    instance.mApplication = application;
  }
}
