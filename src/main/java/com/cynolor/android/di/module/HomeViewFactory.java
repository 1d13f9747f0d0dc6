/*
 * Provides the HomeContract View2 stored in a HomeModule.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeViewFactory implements Factory<HomeContract.View2> {
  private final HomeModule module;

  public HomeViewFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public HomeContract.View2 get() {
    return provideViewContract();
  }

  public static HomeViewFactory create(HomeModule module) {
    return new HomeViewFactory(module);
  }

  /**
   * Reads the module's view each call and throws NullPointerException with this message if the
   * module holds null.
   */
  public HomeContract.View2 provideViewContract() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
