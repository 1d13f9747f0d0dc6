/*
 * Returns the AskRefreshContract.View2 held by a MineTranspondAskModule; because the module sets
 * its view only in the constructor, each get yields that same object.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.AskRefreshContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineTranspondAskViewFactory implements Factory<AskRefreshContract.View2> {
  private final MineTranspondAskModule module;

  public MineTranspondAskViewFactory(MineTranspondAskModule module) {
    this.module = module;
  }

  @Override
  public AskRefreshContract.View2 get() {
    return provideViewContract();
  }

  public static MineTranspondAskViewFactory create(MineTranspondAskModule module) {
    return new MineTranspondAskViewFactory(module);
  }

  /**
   * Throws a NullPointerException with this message when the module's view is null.
   */
  public AskRefreshContract.View2 provideViewContract() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
