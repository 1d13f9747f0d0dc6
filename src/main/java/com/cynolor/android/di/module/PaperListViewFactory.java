/*
 * Returns the PaperListContract.View2 stored in a PaperListModule, so each get gives back the view
 * the module was constructed with.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.PaperListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaperListViewFactory implements Factory<PaperListContract.View2> {
  private final PaperListModule module;

  public PaperListViewFactory(PaperListModule module) {
    this.module = module;
  }

  @Override
  public PaperListContract.View2 get() {
    return provideViewContract();
  }

  public static PaperListViewFactory create(PaperListModule module) {
    return new PaperListViewFactory(module);
  }

  /**
   * Throws a NullPointerException with this message when the module's view is null.
   */
  public PaperListContract.View2 provideViewContract() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
