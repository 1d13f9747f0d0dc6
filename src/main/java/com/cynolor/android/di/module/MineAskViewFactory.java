/*
 * Supplies the view held by a MineAskModule as AskFeedContract.View2; each get returns the same
 * object.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.AskFeedContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineAskViewFactory implements Factory<AskFeedContract.View2> {
  private final MineAskModule module;

  public MineAskViewFactory(MineAskModule module) {
    this.module = module;
  }

  @Override
  public AskFeedContract.View2 get() {
    return provideViewContract();
  }

  public static MineAskViewFactory create(MineAskModule module) {
    return new MineAskViewFactory(module);
  }

  /**
   * A null view in the module makes every call throw NullPointerException instead of returning
   * null.
   */
  public AskFeedContract.View2 provideViewContract() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
