/*
 * Hands out the ShopCarContract.View2 held by a ShopCarModule, never returning null.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.ShopCarContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopCarViewFactory implements Factory<ShopCarContract.View2> {
  private final ShopCarModule module;

  public ShopCarViewFactory(ShopCarModule module) {
    this.module = module;
  }

  @Override
  public ShopCarContract.View2 get() {
    return provideViewContract();
  }

  public static ShopCarViewFactory create(ShopCarModule module) {
    return new ShopCarViewFactory(module);
  }

  public ShopCarContract.View2 provideViewContract() {
    // Returns the module's stored view on every call, so all consumers share one view object; a
    // null view raises NullPointerException here with the message below.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
