/*
 * Supplies the CommentContract2.View2 held by a MessageDetailModule; each get returns that same
 * reference.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.CommentContract2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageDetailViewFactory implements Factory<CommentContract2.View2> {
  private final MessageDetailModule module;

  public MessageDetailViewFactory(MessageDetailModule module) {
    this.module = module;
  }

  @Override
  public CommentContract2.View2 get() {
    return provideViewContract();
  }

  public static MessageDetailViewFactory create(MessageDetailModule module) {
    return new MessageDetailViewFactory(module);
  }

  /**
   * Throws NullPointerException on every call when the module's view is null, rather than passing
   * null along.
   */
  public CommentContract2.View2 provideViewContract() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
