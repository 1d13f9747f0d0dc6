/*
 * Supplies the LoginByPasswordContract.View2 held by a LoginByPassModule; each get yields that
 * same view.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.LoginByPasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginByPassViewFactory implements Factory<LoginByPasswordContract.View2> {
  private final LoginByPassModule module;

  public LoginByPassViewFactory(LoginByPassModule module) {
    this.module = module;
  }

  @Override
  public LoginByPasswordContract.View2 get() {
    return provideViewContract();
  }

  public static LoginByPassViewFactory create(LoginByPassModule module) {
    return new LoginByPassViewFactory(module);
  }

  /**
   * When the module holds a null view, every call throws NullPointerException, so callers never
   * receive null.
   */
  public LoginByPasswordContract.View2 provideViewContract() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
