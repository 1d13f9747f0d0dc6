/*
 * Yields ShopCarPresenter instances from shop-car model and view providers. Construction stores
 * the five providers without calling them. createPresenter, which get forwards to, requests a
 * model and view for the presenter's constructor. It then requests the error handler, app manager
 * and application and sets them with ShopCarMembersInjector. Every call builds a separate
 * presenter.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.ShopCarContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShopCarPresenterFactory implements Factory {
  private final Provider<ShopCarContract.Model> model;

  private final Provider<ShopCarContract.View2> view;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The parameters modelProvider and viewProvider are stored in fields named model and view.
   */
  public ShopCarPresenterFactory(
      Provider<ShopCarContract.Model> modelProvider,
      Provider<ShopCarContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    this.model = modelProvider;
    this.view = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Returns Object because Factory is raw; a cast or createPresenter is needed for the concrete
   * type.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * Thin static wrapper over the constructor; providers remain unused until a presenter is
   * requested.
   */
  public static ShopCarPresenterFactory create(
      Provider<ShopCarContract.Model> modelProvider,
      Provider<ShopCarContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    return new ShopCarPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
  }

  public ShopCarPresenter createPresenter() {
    // Model and view are constructor arguments, so the three members injected below are not yet
    // set by this factory inside the presenter's constructor.
    ShopCarPresenter presenter = new ShopCarPresenter(model.get(), view.get());
    ShopCarMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
    ShopCarMembersInjector.injectAppManager(presenter, appManagerProvider.get());
    ShopCarMembersInjector.injectApplication(presenter, applicationProvider.get());
    return presenter;
  }
}
