/*
 * Supplies a PaperListContract.Model: get() takes a SearchPaperModel from the injected provider
 * and passes it through SearchPaperModule.bindModel, which returns that same object typed as the
 * contract interface.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.PaperListContract;
import com.cynolor.android.mvp.model.SearchPaperModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchPaperModelFactory implements Factory<PaperListContract.Model> {
  private final SearchPaperModule module;

  private final Provider<SearchPaperModel> modelProvider;

  public SearchPaperModelFactory(SearchPaperModule module, Provider<SearchPaperModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PaperListContract.Model get() {
    return provideModelContract();
  }

  public static SearchPaperModelFactory create(
      SearchPaperModule module, Provider<SearchPaperModel> modelProvider) {
    return new SearchPaperModelFactory(module, modelProvider);
  }

  /**
   * The provider is consulted on each call, so reuse of one model depends on that provider; a null
   * result throws NullPointerException with the message below.
   */
  public PaperListContract.Model provideModelContract() {
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
