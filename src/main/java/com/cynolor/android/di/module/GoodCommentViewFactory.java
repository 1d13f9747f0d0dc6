/*
 * Exposes the GoodCommentsContract View2 stored in a GoodCommentModule.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.GoodCommentsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodCommentViewFactory implements Factory<GoodCommentsContract.View2> {
  private final GoodCommentModule module;

  public GoodCommentViewFactory(GoodCommentModule module) {
    this.module = module;
  }

  @Override
  public GoodCommentsContract.View2 get() {
    return provideViewContract();
  }

  public static GoodCommentViewFactory create(GoodCommentModule module) {
    return new GoodCommentViewFactory(module);
  }

  /**
   * Looks the view up from the module on each call; a module constructed with a null view throws
   * NullPointerException here instead of returning null.
   */
  public GoodCommentsContract.View2 provideViewContract() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
