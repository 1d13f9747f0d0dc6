/*
 * Exposes the SystemMessageContract.View2 held by a SystemMsgModule as a dependency that is never
 * null.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.SystemMessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SystemMsgViewFactory implements Factory<SystemMessageContract.View2> {
  private final SystemMsgModule module;

  public SystemMsgViewFactory(SystemMsgModule module) {
    this.module = module;
  }

  @Override
  public SystemMessageContract.View2 get() {
    return provideViewContract();
  }

  public static SystemMsgViewFactory create(SystemMsgModule module) {
    return new SystemMsgViewFactory(module);
  }

  public SystemMessageContract.View2 provideViewContract() {
    // Returns the module's single stored view on every call; a module built with a null view fails
    // here with NullPointerException and the message below.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
