/*
 * Supplies a NewsContract.Model: get() takes a SearchNewsModel from the injected provider and
 * passes it through SearchNewsModule.bindModel, which returns that same object typed as the
 * contract interface.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.NewsContract;
import com.cynolor.android.mvp.model.SearchNewsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchNewsModelFactory implements Factory<NewsContract.Model> {
  private final SearchNewsModule module;

  private final Provider<SearchNewsModel> modelProvider;

  public SearchNewsModelFactory(SearchNewsModule module, Provider<SearchNewsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NewsContract.Model get() {
    return provideModelContract();
  }

  public static SearchNewsModelFactory create(
      SearchNewsModule module, Provider<SearchNewsModel> modelProvider) {
    return new SearchNewsModelFactory(module, modelProvider);
  }

  /**
   * The provider is asked again on each call, so reuse depends on it; a null result throws
   * NullPointerException with the message below.
   */
  public NewsContract.Model provideModelContract() {
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
