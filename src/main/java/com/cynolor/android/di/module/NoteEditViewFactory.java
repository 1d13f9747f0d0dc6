/*
 * Returns the NoteEditContract.View2 stored in a NoteEditModule, so each get gives back the view
 * the module was built with.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.NoteEditContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoteEditViewFactory implements Factory<NoteEditContract.View2> {
  private final NoteEditModule module;

  public NoteEditViewFactory(NoteEditModule module) {
    this.module = module;
  }

  @Override
  public NoteEditContract.View2 get() {
    return provideViewContract();
  }

  public static NoteEditViewFactory create(NoteEditModule module) {
    return new NoteEditViewFactory(module);
  }

  /**
   * Throws a NullPointerException with this message when the module's view is null.
   */
  public NoteEditContract.View2 provideViewContract() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
