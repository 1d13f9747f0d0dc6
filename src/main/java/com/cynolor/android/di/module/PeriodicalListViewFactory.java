/*
 * Supplies the PeriodicalListContract.View2 stored in a PeriodicalListModule, with get()
 * delegating to provideViewContract.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.PeriodicalListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PeriodicalListViewFactory implements Factory<PeriodicalListContract.View2> {
  private final PeriodicalListModule module;

  public PeriodicalListViewFactory(PeriodicalListModule module) {
    this.module = module;
  }

  @Override
  public PeriodicalListContract.View2 get() {
    return provideViewContract();
  }

  public static PeriodicalListViewFactory create(PeriodicalListModule module) {
    return new PeriodicalListViewFactory(module);
  }

  /**
   * Returns the same view object each time; a module built with a null view fails here with
   * NullPointerException, at lookup rather than at construction.
   */
  public PeriodicalListContract.View2 provideViewContract() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
