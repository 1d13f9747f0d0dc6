/*
 * Supplies a SearchBrandContract.Model: get() takes a SearchBrandModel from the injected provider
 * and passes it through SearchBrandModule.bindModel, which returns that same object typed as the
 * contract interface.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.SearchBrandContract;
import com.cynolor.android.mvp.model.SearchBrandModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchBrandModelFactory implements Factory<SearchBrandContract.Model> {
  private final SearchBrandModule module;

  private final Provider<SearchBrandModel> modelProvider;

  public SearchBrandModelFactory(SearchBrandModule module, Provider<SearchBrandModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchBrandContract.Model get() {
    return provideModelContract();
  }

  public static SearchBrandModelFactory create(
      SearchBrandModule module, Provider<SearchBrandModel> modelProvider) {
    return new SearchBrandModelFactory(module, modelProvider);
  }

  /**
   * The provider is asked again on each call, so reuse of one model depends on that provider; a
   * null result throws NullPointerException with the message below.
   */
  public SearchBrandContract.Model provideModelContract() {
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
