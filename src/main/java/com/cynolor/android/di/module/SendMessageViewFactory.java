/*
 * Supplies the MessageSendContract.View2 stored in a SendMessageModule, with get() delegating to
 * provideViewContract.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.MessageSendContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendMessageViewFactory implements Factory<MessageSendContract.View2> {
  private final SendMessageModule module;

  public SendMessageViewFactory(SendMessageModule module) {
    this.module = module;
  }

  @Override
  public MessageSendContract.View2 get() {
    return provideViewContract();
  }

  public static SendMessageViewFactory create(SendMessageModule module) {
    return new SendMessageViewFactory(module);
  }

  /**
   * Returns the same view each time; a module built with a null view fails here with
   * NullPointerException at lookup time.
   */
  public MessageSendContract.View2 provideViewContract() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
