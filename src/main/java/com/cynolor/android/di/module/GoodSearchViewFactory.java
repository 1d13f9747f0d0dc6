/*
 * Supplies the GoodSearchContract View2 that a GoodSearchModule was built with.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.GoodSearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodSearchViewFactory implements Factory<GoodSearchContract.View2> {
  private final GoodSearchModule module;

  public GoodSearchViewFactory(GoodSearchModule module) {
    this.module = module;
  }

  @Override
  public GoodSearchContract.View2 get() {
    return provideViewContract();
  }

  public static GoodSearchViewFactory create(GoodSearchModule module) {
    return new GoodSearchViewFactory(module);
  }

  /**
   * Queries the module on every call; a null view throws NullPointerException with this message
   * rather than being returned.
   */
  public GoodSearchContract.View2 provideViewContract() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
