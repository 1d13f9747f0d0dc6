/*
 * Converts a GoodSearchModel provider into a GoodSearchContract Model provider by sending each
 * fetched model through GoodSearchModule.bindModel.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.GoodSearchContract;
import com.cynolor.android.mvp.model.GoodSearchModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodSearchModelFactory implements Factory<GoodSearchContract.Model> {
  private final GoodSearchModule module;

  private final Provider<GoodSearchModel> modelProvider;

  public GoodSearchModelFactory(
      GoodSearchModule module, Provider<GoodSearchModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GoodSearchContract.Model get() {
    return provideModelContract();
  }

  public static GoodSearchModelFactory create(
      GoodSearchModule module, Provider<GoodSearchModel> modelProvider) {
    return new GoodSearchModelFactory(module, modelProvider);
  }

  /**
   * Fetches a fresh value from modelProvider on each call, so caching depends on that provider. A
   * null from bindModel throws NullPointerException with the supplied message.
   */
  public GoodSearchContract.Model provideModelContract() {
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
