/*
 * Supplies a PaperListContract.Model by passing the PaperListModel from the provider through the
 * module's bindModel. Each get call performs a new provider lookup.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.PaperListContract;
import com.cynolor.android.mvp.model.PaperListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaperListModelFactory implements Factory<PaperListContract.Model> {
  private final PaperListModule module;

  private final Provider<PaperListModel> modelProvider;

  public PaperListModelFactory(PaperListModule module, Provider<PaperListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PaperListContract.Model get() {
    return provideModelContract();
  }

  public static PaperListModelFactory create(
      PaperListModule module, Provider<PaperListModel> modelProvider) {
    return new PaperListModelFactory(module, modelProvider);
  }

  /**
   * Throws a NullPointerException with the message below if the bound model is null; otherwise it
   * returns it as the contract model.
   */
  public PaperListContract.Model provideModelContract() {
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
