/*
 * Writes the errorHandler, appManager and application fields of a ShopCarPresenter directly.
 * ShopCarPresenterFactory calls these setters after constructing it.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShopCarMembersInjector {
  public static void injectErrorHandler(ShopCarPresenter instance, RxErrorHandler errorHandler) {
    // Unlike some presenters here, the target field is named errorHandler, not mErrorHandler.
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(ShopCarPresenter instance, com.jess.arms.integration.AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(ShopCarPresenter instance, Application application) {
    instance.application = application;
  }
}
