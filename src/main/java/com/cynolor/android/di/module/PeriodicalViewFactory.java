/*
 * Supplies the PaperCollectContract.View2 stored in a PeriodicalModule, with get() delegating to
 * provideViewContract.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.PaperCollectContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PeriodicalViewFactory implements Factory<PaperCollectContract.View2> {
  private final PeriodicalModule module;

  public PeriodicalViewFactory(PeriodicalModule module) {
    this.module = module;
  }

  @Override
  public PaperCollectContract.View2 get() {
    return provideViewContract();
  }

  public static PeriodicalViewFactory create(PeriodicalModule module) {
    return new PeriodicalViewFactory(module);
  }

  /**
   * Returns the same view each time; a null view held by the module throws NullPointerException
   * here, at lookup rather than construction.
   */
  public PaperCollectContract.View2 provideViewContract() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
