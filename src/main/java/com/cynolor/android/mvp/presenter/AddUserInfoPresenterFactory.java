/*
 * Produces AddUserInfoPresenter objects for the dependency graph from five stored providers.
 * Construction only keeps the providers. Each createPresenter call, made directly or via get,
 * builds the presenter from a freshly requested model and view. It then requests the error
 * handler, app manager and application and writes them in through AddUserInfoMembersInjector.
 * Every provider is asked once per presenter.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.AddUserInfoContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddUserInfoPresenterFactory implements Factory {
  private final Provider<AddUserInfoContract.Model> model;

  private final Provider<AddUserInfoContract.View2> view;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The parameters are named modelProvider and viewProvider, but they are stored in the fields
   * model and view.
   */
  public AddUserInfoPresenterFactory(
      Provider<AddUserInfoContract.Model> modelProvider,
      Provider<AddUserInfoContract.View2> viewProvider,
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
   * Because Factory is used as a raw type, this returns Object; each call yields a separate
   * presenter built by createPresenter.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * Equivalent to calling the constructor. No provider is invoked until get or createPresenter
   * runs.
   */
  public static AddUserInfoPresenterFactory create(
      Provider<AddUserInfoContract.Model> modelProvider,
      Provider<AddUserInfoContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    return new AddUserInfoPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
  }

  public AddUserInfoPresenter createPresenter() {
    // The constructor receives only model and view, so any presenter code that runs during
    // construction cannot rely on the three members set below.
    AddUserInfoPresenter presenter = new AddUserInfoPresenter(model.get(), view.get());
    // The members are injected in a fixed sequence (error handler, app manager, application)
    // before the presenter is returned.
    AddUserInfoMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
    AddUserInfoMembersInjector.injectAppManager(presenter, appManagerProvider.get());
    AddUserInfoMembersInjector.injectApplication(presenter, applicationProvider.get());
    return presenter;
  }
}
