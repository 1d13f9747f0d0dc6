/*
 * Supplies a MessageSendContract.Model: get() takes a SendMessageModel from the injected provider
 * and passes it through SendMessageModule.bindModel, which returns that same object typed as the
 * contract interface.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.MessageSendContract;
import com.cynolor.android.mvp.model.SendMessageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SendMessageModelFactory implements Factory<MessageSendContract.Model> {
  private final SendMessageModule module;

  private final Provider<SendMessageModel> modelProvider;

  public SendMessageModelFactory(SendMessageModule module, Provider<SendMessageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MessageSendContract.Model get() {
    return provideModelContract();
  }

  public static SendMessageModelFactory create(
      SendMessageModule module, Provider<SendMessageModel> modelProvider) {
    return new SendMessageModelFactory(module, modelProvider);
  }

  /**
   * The provider is asked again on each call, so reuse of one model depends on that provider; a
   * null result throws NullPointerException with the message below.
   */
  public MessageSendContract.Model provideModelContract() {
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
