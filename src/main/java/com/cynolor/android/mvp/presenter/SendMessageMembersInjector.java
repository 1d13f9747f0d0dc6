/*
 * Sets a SendMessagePresenter's error handler, app manager and application by direct field
 * assignment. Each call overwrites the prior value, and a null instance throws
 * NullPointerException.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SendMessageMembersInjector {
  public static void injectErrorHandler(SendMessagePresenter instance, RxErrorHandler errorHandler) {
    // Direct access requires the presenter's field to remain visible within this package.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectAppManager(SendMessagePresenter instance, com.jess.arms.integration.AppManager appManager) {
    instance.mAppManager = appManager;
  }

  public static void injectApplication(SendMessagePresenter instance, Application application) {
    instance.mApplication = application;
  }
}
