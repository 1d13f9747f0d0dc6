/*
 * Injects the error handler, app manager and application into a SendQuestionPresenter through
 * direct field writes. SendQuestionPresenterFactory calls these after constructing the presenter.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SendQuestionMembersInjector {
  public static void injectErrorHandler(SendQuestionPresenter instance, RxErrorHandler errorHandler) {
    // A null handler is stored as is; only a null instance fails, with NullPointerException.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectAppManager(SendQuestionPresenter instance, com.jess.arms.integration.AppManager appManager) {
    instance.mAppManager = appManager;
  }

  public static void injectApplication(SendQuestionPresenter instance, Application application) {
    instance.mApplication = application;
  }
}
