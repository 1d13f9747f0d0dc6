/*
 * Supplies UserMessageContract.Model by fetching a MineAddMessageModel from modelProvider and
 * returning it through MineAddMessageModule.bindModel, which changes nothing. Each get triggers a
 * new modelProvider call; this factory keeps no copy, so sharing one model relies on how
 * modelProvider behaves.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.UserMessageContract;
import com.cynolor.android.mvp.model.MineAddMessageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineAddMessageModelFactory implements Factory<UserMessageContract.Model> {
  private final MineAddMessageModule module;

  private final Provider<MineAddMessageModel> modelProvider;

  public MineAddMessageModelFactory(MineAddMessageModule module, Provider<MineAddMessageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserMessageContract.Model get() {
    return provideModelContract();
  }

  public static MineAddMessageModelFactory create(
      MineAddMessageModule module, Provider<MineAddMessageModel> modelProvider) {
    return new MineAddMessageModelFactory(module, modelProvider);
  }

  /**
   * A null MineAddMessageModel passes unchanged through bindModel and is rejected here with
   * NullPointerException.
   */
  public UserMessageContract.Model provideModelContract() {
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
