/*
 * Supplies a PaperGridContract.Model: get() takes a PeriodicalPaperListModel from the injected
 * provider and passes it through PeriodicalPaperListModule.bindModel, which returns the same
 * object typed as the contract interface.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.PaperGridContract;
import com.cynolor.android.mvp.model.PeriodicalPaperListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PeriodicalPaperListModelFactory implements Factory<PaperGridContract.Model> {
  private final PeriodicalPaperListModule module;

  private final Provider<PeriodicalPaperListModel> modelProvider;

  public PeriodicalPaperListModelFactory(PeriodicalPaperListModule module, Provider<PeriodicalPaperListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PaperGridContract.Model get() {
    return provideModelContract();
  }

  public static PeriodicalPaperListModelFactory create(
      PeriodicalPaperListModule module, Provider<PeriodicalPaperListModel> modelProvider) {
    return new PeriodicalPaperListModelFactory(module, modelProvider);
  }

  /**
   * The provider is consulted on every call, so whether one model is shared depends on that
   * provider; a null result throws NullPointerException with the message below instead of being
   * returned.
   */
  public PaperGridContract.Model provideModelContract() {
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
