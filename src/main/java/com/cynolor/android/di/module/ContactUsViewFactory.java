/*
 * Supplies the AddContactContract.View2 held by a ContactUsModule; each get returns that same view
 * object.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.AddContactContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactUsViewFactory implements Factory<AddContactContract.View2> {
  private final ContactUsModule module;

  public ContactUsViewFactory(ContactUsModule module) {
    this.module = module;
  }

  @Override
  public AddContactContract.View2 get() {
    return provideViewContract();
  }

  public static ContactUsViewFactory create(ContactUsModule module) {
    return new ContactUsViewFactory(module);
  }

  /**
   * A module built with a null view makes every call throw NullPointerException rather than return
   * null.
   */
  public AddContactContract.View2 provideViewContract() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
