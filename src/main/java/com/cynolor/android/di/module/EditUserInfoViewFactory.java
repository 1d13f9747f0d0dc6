/*
 * Provides the UserInfoContract View2 held by an EditUserInfoModule.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.UserInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditUserInfoViewFactory implements Factory<UserInfoContract.View2> {
  private final EditUserInfoModule module;

  public EditUserInfoViewFactory(EditUserInfoModule module) {
    this.module = module;
  }

  @Override
  public UserInfoContract.View2 get() {
    return provideViewContract();
  }

  public static EditUserInfoViewFactory create(EditUserInfoModule module) {
    return new EditUserInfoViewFactory(module);
  }

  /**
   * Reads the module's view on each call, so a module built with a null view fails here with
   * NullPointerException instead of yielding null.
   */
  public UserInfoContract.View2 provideViewContract() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
