/*
 * Supplies a PaperDetailContract.Model by passing the PaperDetailModel from the provider through
 * the module's bindModel. The provider is asked again on every get call.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.PaperDetailContract;
import com.cynolor.android.mvp.model.PaperDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaperDetailModelFactory implements Factory<PaperDetailContract.Model> {
  private final PaperDetailModule module;

  private final Provider<PaperDetailModel> modelProvider;

  public PaperDetailModelFactory(PaperDetailModule module, Provider<PaperDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PaperDetailContract.Model get() {
    return provideModelContract();
  }

  public static PaperDetailModelFactory create(
      PaperDetailModule module, Provider<PaperDetailModel> modelProvider) {
    return new PaperDetailModelFactory(module, modelProvider);
  }

  /**
   * Throws a NullPointerException with the message below when bindModel returns null; otherwise it
   * returns the model under the contract type.
   */
  public PaperDetailContract.Model provideModelContract() {
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
