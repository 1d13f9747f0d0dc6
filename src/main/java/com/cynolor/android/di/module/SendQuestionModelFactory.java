/*
 * Supplies a MessageSendPageContract.Model on demand. It pulls a SendQuestionModel from
 * modelProvider and passes it through SendQuestionModule.bindModel, which hands the same object
 * back typed as the contract. The static create method and the constructor are equivalent, and get
 * simply delegates to provideModelContract.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.MessageSendPageContract;
import com.cynolor.android.mvp.model.SendQuestionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SendQuestionModelFactory implements Factory<MessageSendPageContract.Model> {
  private final SendQuestionModule module;

  private final Provider<SendQuestionModel> modelProvider;

  public SendQuestionModelFactory(SendQuestionModule module, Provider<SendQuestionModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MessageSendPageContract.Model get() {
    return provideModelContract();
  }

  public static SendQuestionModelFactory create(
      SendQuestionModule module, Provider<SendQuestionModel> modelProvider) {
    return new SendQuestionModelFactory(module, modelProvider);
  }

  public MessageSendPageContract.Model provideModelContract() {
    // Asks modelProvider again on every call and caches nothing here; if bindModel yields null,
    // checkNotNull throws NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
