/*
 * Provides the GoodDetailContract View2 held inside a GoodDetailModule.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.GoodDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodDetailViewFactory implements Factory<GoodDetailContract.View2> {
  private final GoodDetailModule module;

  public GoodDetailViewFactory(GoodDetailModule module) {
    this.module = module;
  }

  @Override
  public GoodDetailContract.View2 get() {
    return provideViewContract();
  }

  public static GoodDetailViewFactory create(GoodDetailModule module) {
    return new GoodDetailViewFactory(module);
  }

  /**
   * Reads module.getView() on every call; if the module was built with a null view, this throws
   * NullPointerException instead of returning null.
   */
  public GoodDetailContract.View2 provideViewContract() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
