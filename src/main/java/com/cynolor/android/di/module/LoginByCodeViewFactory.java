/*
 * Supplies the view held by a LoginByCodeModule as LoginByCodeContract.View2; repeated gets return
 * the same object.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.LoginByCodeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginByCodeViewFactory implements Factory<LoginByCodeContract.View2> {
  private final LoginByCodeModule module;

  public LoginByCodeViewFactory(LoginByCodeModule module) {
    this.module = module;
  }

  @Override
  public LoginByCodeContract.View2 get() {
    return provideViewContract();
  }

  public static LoginByCodeViewFactory create(LoginByCodeModule module) {
    return new LoginByCodeViewFactory(module);
  }

  /**
   * Throws NullPointerException on each call if the module's view is null, so a null view is never
   * handed out.
   */
  public LoginByCodeContract.View2 provideViewContract() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
