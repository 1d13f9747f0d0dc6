/*
 * Supplies the PeriodicalDetailContract.View2 stored in a PeriodicalDetailModule, with get()
 * delegating to provideViewContract.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.PeriodicalDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PeriodicalDetailViewFactory implements Factory<PeriodicalDetailContract.View2> {
  private final PeriodicalDetailModule module;

  public PeriodicalDetailViewFactory(PeriodicalDetailModule module) {
    this.module = module;
  }

  @Override
  public PeriodicalDetailContract.View2 get() {
    return provideViewContract();
  }

  public static PeriodicalDetailViewFactory create(PeriodicalDetailModule module) {
    return new PeriodicalDetailViewFactory(module);
  }

  /**
   * Every call returns the same view object; a module built with a null view fails here with
   * NullPointerException, when the view is first looked up.
   */
  public PeriodicalDetailContract.View2 provideViewContract() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
