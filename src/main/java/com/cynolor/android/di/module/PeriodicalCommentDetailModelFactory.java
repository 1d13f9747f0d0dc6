/*
 * Supplies an AddCommentContract.Model by taking a PeriodicalCommentDetailModel from the provider
 * and passing it through the module's bindModel. Module and provider are fixed at construction,
 * and each get call repeats the provider lookup.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.AddCommentContract;
import com.cynolor.android.mvp.model.PeriodicalCommentDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PeriodicalCommentDetailModelFactory implements Factory<AddCommentContract.Model> {
  private final PeriodicalCommentDetailModule module;

  private final Provider<PeriodicalCommentDetailModel> modelProvider;

  public PeriodicalCommentDetailModelFactory(PeriodicalCommentDetailModule module, Provider<PeriodicalCommentDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddCommentContract.Model get() {
    return provideModelContract();
  }

  /**
   * Static route to the constructor; neither one checks its arguments, so a null module or
   * provider only fails when get is called.
   */
  public static PeriodicalCommentDetailModelFactory create(
      PeriodicalCommentDetailModule module, Provider<PeriodicalCommentDetailModel> modelProvider) {
    return new PeriodicalCommentDetailModelFactory(module, modelProvider);
  }

  /**
   * Throws a NullPointerException with this message when the bound model is null.
   */
  public AddCommentContract.Model provideModelContract() {
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
