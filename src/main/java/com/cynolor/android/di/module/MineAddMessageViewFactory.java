/*
 * Supplies the UserMessageContract.View2 held by a MineAddMessageModule; repeated gets return that
 * one object.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.UserMessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineAddMessageViewFactory implements Factory<UserMessageContract.View2> {
  private final MineAddMessageModule module;

  public MineAddMessageViewFactory(MineAddMessageModule module) {
    this.module = module;
  }

  @Override
  public UserMessageContract.View2 get() {
    return provideViewContract();
  }

  public static MineAddMessageViewFactory create(MineAddMessageModule module) {
    return new MineAddMessageViewFactory(module);
  }

  /**
   * If the module was given a null view, each call throws NullPointerException, so null never
   * reaches the caller.
   */
  public UserMessageContract.View2 provideViewContract() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
