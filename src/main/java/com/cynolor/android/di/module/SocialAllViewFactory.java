/*
 * Provides the MessageListContract.View2 stored in a SocialAllModule and rejects null.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.MessageListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SocialAllViewFactory implements Factory<MessageListContract.View2> {
  private final SocialAllModule module;

  public SocialAllViewFactory(SocialAllModule module) {
    this.module = module;
  }

  @Override
  public MessageListContract.View2 get() {
    return provideViewContract();
  }

  public static SocialAllViewFactory create(SocialAllModule module) {
    return new SocialAllViewFactory(module);
  }

  public MessageListContract.View2 provideViewContract() {
    // Every call yields the identical view stored in the module; if that view is null,
    // checkNotNull throws NullPointerException here with the message below.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
