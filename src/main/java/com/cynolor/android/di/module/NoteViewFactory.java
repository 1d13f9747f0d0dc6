/*
 * Returns the NoteContract.View2 held by a NoteModule, the same object on every get.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.NoteContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoteViewFactory implements Factory<NoteContract.View2> {
  private final NoteModule module;

  public NoteViewFactory(NoteModule module) {
    this.module = module;
  }

  @Override
  public NoteContract.View2 get() {
    return provideViewContract();
  }

  public static NoteViewFactory create(NoteModule module) {
    return new NoteViewFactory(module);
  }

  /**
   * A null view in the module makes this throw a NullPointerException with this message.
   */
  public NoteContract.View2 provideViewContract() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
