/*
 * Returns the PaperPageContract.View2 held by a PaperRecommandListModule; the module sets it only
 * in its constructor, so each get yields that same object.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.PaperPageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaperRecommandListViewFactory implements Factory<PaperPageContract.View2> {
  private final PaperRecommandListModule module;

  public PaperRecommandListViewFactory(PaperRecommandListModule module) {
    this.module = module;
  }

  @Override
  public PaperPageContract.View2 get() {
    return provideViewContract();
  }

  public static PaperRecommandListViewFactory create(PaperRecommandListModule module) {
    return new PaperRecommandListViewFactory(module);
  }

  /**
   * If the module holds a null view, this throws a NullPointerException with this message.
   */
  public PaperPageContract.View2 provideViewContract() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
