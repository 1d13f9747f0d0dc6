/*
 * Supplies a PeriodicalListContract.Model on demand: get() takes a PeriodicalListModel from the
 * injected provider and passes it through the module's bindModel, which returns that same object
 * typed as the contract interface.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.PeriodicalListContract;
import com.cynolor.android.mvp.model.PeriodicalListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PeriodicalListModelFactory implements Factory<PeriodicalListContract.Model> {
  private final PeriodicalListModule module;

  private final Provider<PeriodicalListModel> modelProvider;

  public PeriodicalListModelFactory(PeriodicalListModule module, Provider<PeriodicalListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PeriodicalListContract.Model get() {
    return provideModelContract();
  }

  public static PeriodicalListModelFactory create(
      PeriodicalListModule module, Provider<PeriodicalListModel> modelProvider) {
    return new PeriodicalListModelFactory(module, modelProvider);
  }

  /**
   * The provider is consulted on each call, so reuse of one model depends on that provider; a null
   * result throws NullPointerException with the message below rather than being returned.
   */
  public PeriodicalListContract.Model provideModelContract() {
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
