/*
 * Supplies an AskRefreshContract.Model by taking a MineTranspondAskModel from the provider and
 * passing it through the module's bindModel. The provider is called on each get, so whether a new
 * model comes back depends on how that provider is scoped.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.AskRefreshContract;
import com.cynolor.android.mvp.model.MineTranspondAskModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineTranspondAskModelFactory implements Factory<AskRefreshContract.Model> {
  private final MineTranspondAskModule module;

  private final Provider<MineTranspondAskModel> modelProvider;

  public MineTranspondAskModelFactory(MineTranspondAskModule module, Provider<MineTranspondAskModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AskRefreshContract.Model get() {
    return provideModelContract();
  }

  public static MineTranspondAskModelFactory create(
      MineTranspondAskModule module, Provider<MineTranspondAskModel> modelProvider) {
    return new MineTranspondAskModelFactory(module, modelProvider);
  }

  /**
   * Throws a NullPointerException with the given message if bindModel returns null; otherwise it
   * returns the model under the contract type.
   */
  public AskRefreshContract.Model provideModelContract() {
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
