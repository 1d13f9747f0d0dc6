/*
 * Returns the OrderContract.View2 stored in an OrderModule, so every get yields the view fixed at
 * module construction.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.OrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderViewFactory implements Factory<OrderContract.View2> {
  private final OrderModule module;

  public OrderViewFactory(OrderModule module) {
    this.module = module;
  }

  @Override
  public OrderContract.View2 get() {
    return provideViewContract();
  }

  public static OrderViewFactory create(OrderModule module) {
    return new OrderViewFactory(module);
  }

  /**
   * Throws a NullPointerException with this message when the module holds a null view.
   */
  public OrderContract.View2 provideViewContract() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
