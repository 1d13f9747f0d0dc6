/*
 * Supplies a SearchGoodsContract.Model: get() takes a SearchGoodModel from the injected provider
 * and passes it through SearchGoodModule.bindModel, which returns that same object typed as the
 * contract interface.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.SearchGoodsContract;
import com.cynolor.android.mvp.model.SearchGoodModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchGoodModelFactory implements Factory<SearchGoodsContract.Model> {
  private final SearchGoodModule module;

  private final Provider<SearchGoodModel> modelProvider;

  public SearchGoodModelFactory(SearchGoodModule module, Provider<SearchGoodModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchGoodsContract.Model get() {
    return provideModelContract();
  }

  public static SearchGoodModelFactory create(
      SearchGoodModule module, Provider<SearchGoodModel> modelProvider) {
    return new SearchGoodModelFactory(module, modelProvider);
  }

  /**
   * The provider is consulted on each call, so reuse of one model depends on that provider; a null
   * result throws NullPointerException with the message below.
   */
  public SearchGoodsContract.Model provideModelContract() {
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
