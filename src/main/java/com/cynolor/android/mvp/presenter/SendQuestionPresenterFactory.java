/*
 * Creates SendQuestionPresenter objects wired to message-send-page model and view providers. The
 * constructor stores five providers and calls none of them. createPresenter, reached directly or
 * through get, asks the model and view providers for the constructor arguments. It then asks the
 * remaining three providers and injects their results with SendQuestionMembersInjector. Each call
 * produces a new presenter and asks each provider exactly once.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.MessageSendPageContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SendQuestionPresenterFactory implements Factory {
  private final Provider<MessageSendPageContract.Model> model;

  private final Provider<MessageSendPageContract.View2> view;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The model and view fields come from parameters named modelProvider and viewProvider.
   */
  public SendQuestionPresenterFactory(
      Provider<MessageSendPageContract.Model> modelProvider,
      Provider<MessageSendPageContract.View2> viewProvider,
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
   * Declared against the raw Factory, so it returns Object. Callers wanting a
   * SendQuestionPresenter should call createPresenter or cast the result.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * Only forwards to the constructor; providers stay untouched here.
   */
  public static SendQuestionPresenterFactory create(
      Provider<MessageSendPageContract.Model> modelProvider,
      Provider<MessageSendPageContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    return new SendQuestionPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
  }

  public SendQuestionPresenter createPresenter() {
    // The presenter's constructor sees model and view only; the three members injected next are
    // not yet set by this factory at that point.
    SendQuestionPresenter presenter = new SendQuestionPresenter(model.get(), view.get());
    // Injection runs in the order error handler, app manager, application, and all of it finishes
    // before the presenter is returned.
    SendQuestionMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
    SendQuestionMembersInjector.injectAppManager(presenter, appManagerProvider.get());
    SendQuestionMembersInjector.injectApplication(presenter, applicationProvider.get());
    return presenter;
  }
}
