/*
 * Returns the CommentContract.View2 held by a PeriodicalCommentModule; because the module sets it
 * only once, each get yields the same view object.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.CommentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PeriodicalCommentViewFactory implements Factory<CommentContract.View2> {
  private final PeriodicalCommentModule module;

  public PeriodicalCommentViewFactory(PeriodicalCommentModule module) {
    this.module = module;
  }

  @Override
  public CommentContract.View2 get() {
    return provideViewContract();
  }

  public static PeriodicalCommentViewFactory create(PeriodicalCommentModule module) {
    return new PeriodicalCommentViewFactory(module);
  }

  /**
   * Throws a NullPointerException with this message when the module was built with a null view.
   */
  public CommentContract.View2 provideViewContract() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
