/*
 * Supplies AddressEditPresenter instances built from address-edit model and view providers. The
 * constructor only records the five providers. createPresenter, which get also calls, requests a
 * model and view to construct the presenter. It then requests the error handler, app manager and
 * application and assigns them via AddressEditMembersInjector. No presenter is cached, so repeated
 * calls return distinct objects.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.AddressEditContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddressEditPresenterFactory implements Factory {
  private final Provider<AddressEditContract.Model> model;

  private final Provider<AddressEditContract.View2> view;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Parameter names differ from the model and view fields they fill; the other three keep the same
   * names.
   */
  public AddressEditPresenterFactory(
      Provider<AddressEditContract.Model> modelProvider,
      Provider<AddressEditContract.View2> viewProvider,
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
   * Raw Factory type, so the result is Object and needs a cast. The typed alternative is
   * createPresenter.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * Static wrapper over the constructor that keeps the providers uncalled until a presenter is
   * needed.
   */
  public static AddressEditPresenterFactory create(
      Provider<AddressEditContract.Model> modelProvider,
      Provider<AddressEditContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    return new AddressEditPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
  }

  public AddressEditPresenter createPresenter() {
    // Constructor injection covers only model and view. The remaining members arrive afterwards,
    // so they are not yet set by this factory while the presenter's constructor runs.
    AddressEditPresenter presenter = new AddressEditPresenter(model.get(), view.get());
    AddressEditMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
    AddressEditMembersInjector.injectAppManager(presenter, appManagerProvider.get());
    AddressEditMembersInjector.injectApplication(presenter, applicationProvider.get());
    return presenter;
  }
}
