/*
 * Returns the PaperDetailContract.View2 held by a PaperDetailModule; since the module sets it only
 * once, each get returns the same object.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.PaperDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaperDetailViewFactory implements Factory<PaperDetailContract.View2> {
  private final PaperDetailModule module;

  public PaperDetailViewFactory(PaperDetailModule module) {
    this.module = module;
  }

  @Override
  public PaperDetailContract.View2 get() {
    return provideViewContract();
  }

  public static PaperDetailViewFactory create(PaperDetailModule module) {
    return new PaperDetailViewFactory(module);
  }

  /**
   * A null view in the module makes this throw a NullPointerException with this message.
   */
  public PaperDetailContract.View2 provideViewContract() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
