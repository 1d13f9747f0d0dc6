/*
 * Supplies a PeriodicalDetailContract.Model on demand: get() takes a PeriodicalDetailModel from
 * the injected provider and passes it through the module's bindModel, which hands back that same
 * object typed as the contract interface.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.PeriodicalDetailContract;
import com.cynolor.android.mvp.model.PeriodicalDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PeriodicalDetailModelFactory implements Factory<PeriodicalDetailContract.Model> {
  private final PeriodicalDetailModule module;

  private final Provider<PeriodicalDetailModel> modelProvider;

  public PeriodicalDetailModelFactory(PeriodicalDetailModule module, Provider<PeriodicalDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PeriodicalDetailContract.Model get() {
    return provideModelContract();
  }

  public static PeriodicalDetailModelFactory create(
      PeriodicalDetailModule module, Provider<PeriodicalDetailModel> modelProvider) {
    return new PeriodicalDetailModelFactory(module, modelProvider);
  }

  /**
   * The provider is asked again on every call, so whether callers share one model depends on that
   * provider; a null result throws NullPointerException with the message below instead of reaching
   * the caller.
   */
  public PeriodicalDetailContract.Model provideModelContract() {
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
