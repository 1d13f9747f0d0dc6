/*
 * Supplies a CommentContract.Model by passing the PeriodicalCommentModel from the provider through
 * the module's bindModel. Every get call asks the provider again, so instance reuse depends on
 * that provider's scoping.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.CommentContract;
import com.cynolor.android.mvp.model.PeriodicalCommentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PeriodicalCommentModelFactory implements Factory<CommentContract.Model> {
  private final PeriodicalCommentModule module;

  private final Provider<PeriodicalCommentModel> modelProvider;

  public PeriodicalCommentModelFactory(PeriodicalCommentModule module, Provider<PeriodicalCommentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommentContract.Model get() {
    return provideModelContract();
  }

  public static PeriodicalCommentModelFactory create(
      PeriodicalCommentModule module, Provider<PeriodicalCommentModel> modelProvider) {
    return new PeriodicalCommentModelFactory(module, modelProvider);
  }

  /**
   * Throws a NullPointerException with the message below if bindModel returns null; otherwise it
   * returns the model under the contract type.
   */
  public CommentContract.Model provideModelContract() {
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
