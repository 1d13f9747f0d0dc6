/*
 * Supplies the view stored in an AddOrderModule as AddressContract.View2; every get returns that
 * same object.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.AddressContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddOrderViewFactory implements Factory<AddressContract.View2> {
  private final AddOrderModule module;

  public AddOrderViewFactory(AddOrderModule module) {
    this.module = module;
  }

  @Override
  public AddressContract.View2 get() {
    return provideViewContract();
  }

  public static AddOrderViewFactory create(AddOrderModule module) {
    return new AddOrderViewFactory(module);
  }

  /**
   * If the module was constructed with a null view, this throws NullPointerException on every call
   * instead of returning null.
   */
  public AddressContract.View2 provideViewContract() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
