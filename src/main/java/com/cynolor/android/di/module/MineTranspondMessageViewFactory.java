/*
 * Returns the MessageDetailContract.View2 stored in a MineTranspondMessageModule. The factory
 * holds nothing but the module, so every get reports the view chosen when that module was created.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.MessageDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineTranspondMessageViewFactory implements Factory<MessageDetailContract.View2> {
  private final MineTranspondMessageModule module;

  public MineTranspondMessageViewFactory(MineTranspondMessageModule module) {
    this.module = module;
  }

  @Override
  public MessageDetailContract.View2 get() {
    return provideViewContract();
  }

  public static MineTranspondMessageViewFactory create(MineTranspondMessageModule module) {
    return new MineTranspondMessageViewFactory(module);
  }

  /**
   * If the module holds a null view, this throws a NullPointerException with the message below
   * instead of returning null.
   */
  public MessageDetailContract.View2 provideViewContract() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
