/*
 * Supplies the AskListContract.View2 stored in a SearchAskModule, with get() delegating to
 * provideViewContract.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.AskListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchAskViewFactory implements Factory<AskListContract.View2> {
  private final SearchAskModule module;

  public SearchAskViewFactory(SearchAskModule module) {
    this.module = module;
  }

  @Override
  public AskListContract.View2 get() {
    return provideViewContract();
  }

  public static SearchAskViewFactory create(SearchAskModule module) {
    return new SearchAskViewFactory(module);
  }

  /**
   * Returns the same view each time; a module built with a null view fails here with
   * NullPointerException at lookup time.
   */
  public AskListContract.View2 provideViewContract() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
