/*
 * Supplies a PaperPageContract.Model by passing the PaperRecommandListModel from the provider
 * through the module's bindModel. The provider is asked again on each get, so whether the model is
 * new each time depends on that provider.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.PaperPageContract;
import com.cynolor.android.mvp.model.PaperRecommandListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaperRecommandListModelFactory implements Factory<PaperPageContract.Model> {
  private final PaperRecommandListModule module;

  private final Provider<PaperRecommandListModel> modelProvider;

  public PaperRecommandListModelFactory(PaperRecommandListModule module, Provider<PaperRecommandListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PaperPageContract.Model get() {
    return provideModelContract();
  }

  public static PaperRecommandListModelFactory create(
      PaperRecommandListModule module, Provider<PaperRecommandListModel> modelProvider) {
    return new PaperRecommandListModelFactory(module, modelProvider);
  }

  /**
   * Throws a NullPointerException with the message below when bindModel returns null.
   */
  public PaperPageContract.Model provideModelContract() {
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
