/*
 * Turns a HotNewsListModel provider into a HotNewsContract Model provider, with each fetched model
 * routed through HotNewsListModule.bindModel.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.HotNewsContract;
import com.cynolor.android.mvp.model.HotNewsListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HotNewsListModelFactory implements Factory<HotNewsContract.Model> {
  private final HotNewsListModule module;

  private final Provider<HotNewsListModel> modelProvider;

  public HotNewsListModelFactory(
      HotNewsListModule module, Provider<HotNewsListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HotNewsContract.Model get() {
    return provideModelContract();
  }

  public static HotNewsListModelFactory create(
      HotNewsListModule module, Provider<HotNewsListModel> modelProvider) {
    return new HotNewsListModelFactory(module, modelProvider);
  }

  /**
   * Every call fetches from modelProvider, so instance reuse depends on that provider. A null
   * result from bindModel throws NullPointerException carrying the given message.
   */
  public HotNewsContract.Model provideModelContract() {
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
