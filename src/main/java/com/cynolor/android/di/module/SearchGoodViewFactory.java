/*
 * Supplies the SearchGoodsContract.View2 stored in a SearchGoodModule, with get() delegating to
 * provideViewContract.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.SearchGoodsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchGoodViewFactory implements Factory<SearchGoodsContract.View2> {
  private final SearchGoodModule module;

  public SearchGoodViewFactory(SearchGoodModule module) {
    this.module = module;
  }

  @Override
  public SearchGoodsContract.View2 get() {
    return provideViewContract();
  }

  public static SearchGoodViewFactory create(SearchGoodModule module) {
    return new SearchGoodViewFactory(module);
  }

  /**
   * Returns the same view each time; a module built with a null view fails here with
   * NullPointerException at lookup time.
   */
  public SearchGoodsContract.View2 provideViewContract() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
