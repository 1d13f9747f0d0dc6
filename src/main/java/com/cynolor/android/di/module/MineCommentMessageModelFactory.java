/*
 * Supplies a MessageCommentListContract.Model by taking the MineCommentMessageModel from the
 * provider and routing it through the module's bindModel. The module and provider are fixed at
 * construction, and each get call repeats the whole lookup.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.MessageCommentListContract;
import com.cynolor.android.mvp.model.MineCommentMessageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineCommentMessageModelFactory implements Factory<MessageCommentListContract.Model> {
  private final MineCommentMessageModule module;

  private final Provider<MineCommentMessageModel> modelProvider;

  public MineCommentMessageModelFactory(MineCommentMessageModule module, Provider<MineCommentMessageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MessageCommentListContract.Model get() {
    return provideModelContract();
  }

  /**
   * Static route to the constructor; neither one checks its arguments, so a null module or
   * provider only fails once get is called.
   */
  public static MineCommentMessageModelFactory create(
      MineCommentMessageModule module, Provider<MineCommentMessageModel> modelProvider) {
    return new MineCommentMessageModelFactory(module, modelProvider);
  }

  /**
   * Throws a NullPointerException with this message when the bound model is null.
   */
  public MessageCommentListContract.Model provideModelContract() {
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
