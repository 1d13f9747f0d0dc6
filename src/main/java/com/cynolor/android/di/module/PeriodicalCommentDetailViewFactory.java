/*
 * Returns the AddCommentContract.View2 stored in a PeriodicalCommentDetailModule. The factory
 * holds nothing but the module, so every get reports the view chosen when that module was created.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.AddCommentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PeriodicalCommentDetailViewFactory implements Factory<AddCommentContract.View2> {
  private final PeriodicalCommentDetailModule module;

  public PeriodicalCommentDetailViewFactory(PeriodicalCommentDetailModule module) {
    this.module = module;
  }

  @Override
  public AddCommentContract.View2 get() {
    return provideViewContract();
  }

  public static PeriodicalCommentDetailViewFactory create(PeriodicalCommentDetailModule module) {
    return new PeriodicalCommentDetailViewFactory(module);
  }

  /**
   * A null view in the module makes this throw a NullPointerException with the message below
   * instead of passing null on.
   */
  public AddCommentContract.View2 provideViewContract() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
