/*
 * Supplies the view stored in a MeetingsModule as MeetingListContract.View2; every get gives that
 * same object.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.MeetingListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeetingsViewFactory implements Factory<MeetingListContract.View2> {
  private final MeetingsModule module;

  public MeetingsViewFactory(MeetingsModule module) {
    this.module = module;
  }

  @Override
  public MeetingListContract.View2 get() {
    return provideViewContract();
  }

  public static MeetingsViewFactory create(MeetingsModule module) {
    return new MeetingsViewFactory(module);
  }

  /**
   * A module constructed with a null view makes each call fail with NullPointerException instead
   * of returning null.
   */
  public MeetingListContract.View2 provideViewContract() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
