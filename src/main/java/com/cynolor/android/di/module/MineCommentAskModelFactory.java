/*
 * Supplies an AskCommentContract.Model for injection by passing whatever MineCommentAskModel the
 * provider yields through the module's bindModel. Each get call goes through provideModelContract,
 * so the provider is asked again on every request.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.AskCommentContract;
import com.cynolor.android.mvp.model.MineCommentAskModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineCommentAskModelFactory implements Factory<AskCommentContract.Model> {
  private final MineCommentAskModule module;

  private final Provider<MineCommentAskModel> modelProvider;

  public MineCommentAskModelFactory(MineCommentAskModule module, Provider<MineCommentAskModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AskCommentContract.Model get() {
    return provideModelContract();
  }

  public static MineCommentAskModelFactory create(
      MineCommentAskModule module, Provider<MineCommentAskModel> modelProvider) {
    return new MineCommentAskModelFactory(module, modelProvider);
  }

  /**
   * Throws a NullPointerException with the message below if bindModel returns null; otherwise it
   * returns that object typed as the contract model.
   */
  public AskCommentContract.Model provideModelContract() {
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
