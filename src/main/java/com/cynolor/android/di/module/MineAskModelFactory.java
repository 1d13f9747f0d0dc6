/*
 * Supplies AskFeedContract.Model by passing the MineAskModel from modelProvider through
 * MineAskModule.bindModel, which returns it as given. Each get asks modelProvider again; no value
 * is remembered here.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.AskFeedContract;
import com.cynolor.android.mvp.model.MineAskModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineAskModelFactory implements Factory<AskFeedContract.Model> {
  private final MineAskModule module;

  private final Provider<MineAskModel> modelProvider;

  public MineAskModelFactory(MineAskModule module, Provider<MineAskModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AskFeedContract.Model get() {
    return provideModelContract();
  }

  public static MineAskModelFactory create(
      MineAskModule module, Provider<MineAskModel> modelProvider) {
    return new MineAskModelFactory(module, modelProvider);
  }

  /**
   * bindModel does no checking, so a null MineAskModel surfaces here as NullPointerException.
   */
  public AskFeedContract.Model provideModelContract() {
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
