/*
 * Returns the MessageCommentListContract.View2 held by a MineCommentMessageModule. The factory
 * keeps no state of its own beyond the module, so the view is the one fixed when that module was
 * built.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.MessageCommentListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineCommentMessageViewFactory implements Factory<MessageCommentListContract.View2> {
  private final MineCommentMessageModule module;

  public MineCommentMessageViewFactory(MineCommentMessageModule module) {
    this.module = module;
  }

  @Override
  public MessageCommentListContract.View2 get() {
    return provideViewContract();
  }

  public static MineCommentMessageViewFactory create(MineCommentMessageModule module) {
    return new MineCommentMessageViewFactory(module);
  }

  /**
   * A null view stored in the module makes this throw a NullPointerException with the message
   * below rather than pass null on.
   */
  public MessageCommentListContract.View2 provideViewContract() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
