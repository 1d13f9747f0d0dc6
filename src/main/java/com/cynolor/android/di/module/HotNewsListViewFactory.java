/*
 * Supplies the HotNewsContract View2 held by a HotNewsListModule.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.HotNewsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HotNewsListViewFactory implements Factory<HotNewsContract.View2> {
  private final HotNewsListModule module;

  public HotNewsListViewFactory(HotNewsListModule module) {
    this.module = module;
  }

  @Override
  public HotNewsContract.View2 get() {
    return provideViewContract();
  }

  public static HotNewsListViewFactory create(HotNewsListModule module) {
    return new HotNewsListViewFactory(module);
  }

  /**
   * Asks the module for its view on each call; if that view is null, this throws
   * NullPointerException instead of passing null on.
   */
  public HotNewsContract.View2 provideViewContract() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
