/*
 * Hands out the AskCommentContract.View2 stored in a MineCommentAskModule, so every get call
 * returns the same view object the module was built with.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.AskCommentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineCommentAskViewFactory implements Factory<AskCommentContract.View2> {
  private final MineCommentAskModule module;

  public MineCommentAskViewFactory(MineCommentAskModule module) {
    this.module = module;
  }

  @Override
  public AskCommentContract.View2 get() {
    return provideViewContract();
  }

  public static MineCommentAskViewFactory create(MineCommentAskModule module) {
    return new MineCommentAskViewFactory(module);
  }

  /**
   * If the module was built with a null view, this throws a NullPointerException with the message
   * below instead of returning null.
   */
  public AskCommentContract.View2 provideViewContract() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
