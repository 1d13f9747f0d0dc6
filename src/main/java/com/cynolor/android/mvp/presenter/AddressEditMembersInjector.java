/*
 * Writes the three framework members (error handler, app manager, application) directly into an
 * AddressEditPresenter, one static setter per member, for AddressEditPresenterFactory.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddressEditMembersInjector {
  public static void injectErrorHandler(AddressEditPresenter instance, RxErrorHandler errorHandler) {
    // Each call overwrites whatever the field already held, so a second injection replaces the
    // first.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectAppManager(AddressEditPresenter instance, com.jess.arms.integration.AppManager appManager) {
    instance.mAppManager = appManager;
  }

  public static void injectApplication(AddressEditPresenter instance, Application application) {
    instance.mApplication = application;
  }
}
