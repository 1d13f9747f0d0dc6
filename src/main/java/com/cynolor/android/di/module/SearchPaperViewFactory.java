/*
 * Supplies the PaperListContract.View2 stored in a SearchPaperModule, with get() delegating to
 * provideViewContract.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.PaperListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchPaperViewFactory implements Factory<PaperListContract.View2> {
  private final SearchPaperModule module;

  public SearchPaperViewFactory(SearchPaperModule module) {
    this.module = module;
  }

  @Override
  public PaperListContract.View2 get() {
    return provideViewContract();
  }

  public static SearchPaperViewFactory create(SearchPaperModule module) {
    return new SearchPaperViewFactory(module);
  }

  /**
   * Returns the same view each time; a module built with a null view fails here with
   * NullPointerException at lookup time.
   */
  public PaperListContract.View2 provideViewContract() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
