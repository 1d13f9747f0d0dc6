/*
 * Wraps a GoodDetailModel provider so that callers receive a GoodDetailContract Model, each passed
 * through GoodDetailModule.bindModel.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.GoodDetailContract;
import com.cynolor.android.mvp.model.GoodDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodDetailModelFactory implements Factory<GoodDetailContract.Model> {
  private final GoodDetailModule module;

  private final Provider<GoodDetailModel> modelProvider;

  public GoodDetailModelFactory(
      GoodDetailModule module, Provider<GoodDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GoodDetailContract.Model get() {
    return provideModelContract();
  }

  public static GoodDetailModelFactory create(
      GoodDetailModule module, Provider<GoodDetailModel> modelProvider) {
    return new GoodDetailModelFactory(module, modelProvider);
  }

  /**
   * Each call asks modelProvider for a model and hands it to bindModel; a null result throws
   * NullPointerException with the given message. Any reuse of instances comes from modelProvider,
   * not from this factory.
   */
  public GoodDetailContract.Model provideModelContract() {
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
