/*
 * Returns the NewsContract.View2 held by a NewsListModule, which is the same object on every get
 * because the module sets it only once.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.NewsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsListViewFactory implements Factory<NewsContract.View2> {
  private final NewsListModule module;

  public NewsListViewFactory(NewsListModule module) {
    this.module = module;
  }

  @Override
  public NewsContract.View2 get() {
    return provideViewContract();
  }

  public static NewsListViewFactory create(NewsListModule module) {
    return new NewsListViewFactory(module);
  }

  /**
   * A null view in the module leads to a NullPointerException with this message.
   */
  public NewsContract.View2 provideViewContract() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
