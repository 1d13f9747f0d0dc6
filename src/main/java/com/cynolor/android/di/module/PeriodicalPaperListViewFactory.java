/*
 * Supplies the PaperGridContract.View2 stored in a PeriodicalPaperListModule, with get()
 * delegating to provideViewContract.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.PaperGridContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PeriodicalPaperListViewFactory implements Factory<PaperGridContract.View2> {
  private final PeriodicalPaperListModule module;

  public PeriodicalPaperListViewFactory(PeriodicalPaperListModule module) {
    this.module = module;
  }

  @Override
  public PaperGridContract.View2 get() {
    return provideViewContract();
  }

  public static PeriodicalPaperListViewFactory create(PeriodicalPaperListModule module) {
    return new PeriodicalPaperListViewFactory(module);
  }

  /**
   * Returns the same view object on every call; a module built with a null view fails here with
   * NullPointerException when the view is first looked up.
   */
  public PaperGridContract.View2 provideViewContract() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
