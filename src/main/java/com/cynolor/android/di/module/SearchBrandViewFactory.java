/*
 * Supplies the SearchBrandContract.View2 stored in a SearchBrandModule, with get() delegating to
 * provideViewContract.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.SearchBrandContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchBrandViewFactory implements Factory<SearchBrandContract.View2> {
  private final SearchBrandModule module;

  public SearchBrandViewFactory(SearchBrandModule module) {
    this.module = module;
  }

  @Override
  public SearchBrandContract.View2 get() {
    return provideViewContract();
  }

  public static SearchBrandViewFactory create(SearchBrandModule module) {
    return new SearchBrandViewFactory(module);
  }

  /**
   * Returns the same view each time; a module built with a null view fails here with
   * NullPointerException at lookup time.
   */
  public SearchBrandContract.View2 provideViewContract() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
