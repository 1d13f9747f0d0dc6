/*
 * Exposes the GoodCategoryContract.View2 held by a ShopModule as a non-null dependency.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.GoodCategoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopViewFactory implements Factory<GoodCategoryContract.View2> {
  private final ShopModule module;

  public ShopViewFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public GoodCategoryContract.View2 get() {
    return provideViewContract();
  }

  public static ShopViewFactory create(ShopModule module) {
    return new ShopViewFactory(module);
  }

  public GoodCategoryContract.View2 provideViewContract() {
    // The same view instance comes back on every call; a ShopModule built with a null view causes
    // NullPointerException here instead of deeper in the page.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
