/*
 * Supplies a PaperCollectContract.Model: get() takes a PeriodicalModel from the injected provider
 * and passes it through PeriodicalModule.bindModel, which returns that same object typed as the
 * contract interface.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.PaperCollectContract;
import com.cynolor.android.mvp.model.PeriodicalModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PeriodicalModelFactory implements Factory<PaperCollectContract.Model> {
  private final PeriodicalModule module;

  private final Provider<PeriodicalModel> modelProvider;

  public PeriodicalModelFactory(PeriodicalModule module, Provider<PeriodicalModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PaperCollectContract.Model get() {
    return provideModelContract();
  }

  public static PeriodicalModelFactory create(
      PeriodicalModule module, Provider<PeriodicalModel> modelProvider) {
    return new PeriodicalModelFactory(module, modelProvider);
  }

  /**
   * The provider is asked again on each call, so reuse of one model depends on it; a null result
   * throws NullPointerException with the message below.
   */
  public PaperCollectContract.Model provideModelContract() {
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
