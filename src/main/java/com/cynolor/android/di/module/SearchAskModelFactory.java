/*
 * Supplies an AskListContract.Model: get() takes a SearchAskModel from the injected provider and
 * passes it through SearchAskModule.bindModel, which returns that same object typed as the
 * contract interface.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.AskListContract;
import com.cynolor.android.mvp.model.SearchAskModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchAskModelFactory implements Factory<AskListContract.Model> {
  private final SearchAskModule module;

  private final Provider<SearchAskModel> modelProvider;

  public SearchAskModelFactory(SearchAskModule module, Provider<SearchAskModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AskListContract.Model get() {
    return provideModelContract();
  }

  public static SearchAskModelFactory create(
      SearchAskModule module, Provider<SearchAskModel> modelProvider) {
    return new SearchAskModelFactory(module, modelProvider);
  }

  /**
   * The provider is consulted on each call, so reuse depends on it; a null result throws
   * NullPointerException with the message below.
   */
  public AskListContract.Model provideModelContract() {
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
