/*
 * Supplies CommentContract2.Model by obtaining a MessageDetailModel from modelProvider and passing
 * it through MessageDetailModule.bindModel, which hands back the same reference. Each get calls
 * modelProvider again, so reuse of one model depends only on that provider.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.CommentContract2;
import com.cynolor.android.mvp.model.MessageDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageDetailModelFactory implements Factory<CommentContract2.Model> {
  private final MessageDetailModule module;

  private final Provider<MessageDetailModel> modelProvider;

  public MessageDetailModelFactory(MessageDetailModule module, Provider<MessageDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommentContract2.Model get() {
    return provideModelContract();
  }

  public static MessageDetailModelFactory create(
      MessageDetailModule module, Provider<MessageDetailModel> modelProvider) {
    return new MessageDetailModelFactory(module, modelProvider);
  }

  /**
   * Since bindModel returns its argument, a null MessageDetailModel reaches this check and becomes
   * a NullPointerException.
   */
  public CommentContract2.Model provideModelContract() {
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
