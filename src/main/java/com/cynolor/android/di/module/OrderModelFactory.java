/*
 * Supplies an OrderContract.Model by passing the provider's OrderModel through the module's
 * bindModel. Every get call repeats the provider lookup.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.OrderContract;
import com.cynolor.android.mvp.model.OrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderModelFactory implements Factory<OrderContract.Model> {
  private final OrderModule module;

  private final Provider<OrderModel> modelProvider;

  public OrderModelFactory(OrderModule module, Provider<OrderModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderContract.Model get() {
    return provideModelContract();
  }

  public static OrderModelFactory create(
      OrderModule module, Provider<OrderModel> modelProvider) {
    return new OrderModelFactory(module, modelProvider);
  }

  /**
   * Throws a NullPointerException with the message below if bindModel returns null.
   */
  public OrderContract.Model provideModelContract() {
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
