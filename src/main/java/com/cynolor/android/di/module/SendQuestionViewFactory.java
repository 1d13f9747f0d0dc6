/*
 * Provides the MessageSendPageContract.View2 stored in a SendQuestionModule and refuses to hand
 * out null.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.MessageSendPageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendQuestionViewFactory implements Factory<MessageSendPageContract.View2> {
  private final SendQuestionModule module;

  public SendQuestionViewFactory(SendQuestionModule module) {
    this.module = module;
  }

  @Override
  public MessageSendPageContract.View2 get() {
    return provideViewContract();
  }

  public static SendQuestionViewFactory create(SendQuestionModule module) {
    return new SendQuestionViewFactory(module);
  }

  public MessageSendPageContract.View2 provideViewContract() {
    // Every call returns the same view object the module was built with; a module constructed with
    // null makes checkNotNull throw NullPointerException here rather than later at the point of
    // use.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
