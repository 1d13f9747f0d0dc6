/*
 * Supplies the MineShareContract View2 by reading it from an AddIconModule through getView.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.MineShareContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineViewFactory implements Factory<MineShareContract.View2> {
  private final AddIconModule module;

  public MineViewFactory(AddIconModule module) {
    this.module = module;
  }

  @Override
  public MineShareContract.View2 get() {
    return provideViewContract();
  }

  public static MineViewFactory create(AddIconModule module) {
    return new MineViewFactory(module);
  }

  /**
   * Calls module.getView() on every request and throws NullPointerException with this message when
   * it returns null, so callers never receive a null view.
   */
  public MineShareContract.View2 provideViewContract() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
