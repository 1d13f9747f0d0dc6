/*
 * Supplies AddressContract.Model by passing the AddOrderModel from modelProvider through
 * AddOrderModule.bindModel, which returns it unchanged. Every get fetches from modelProvider
 * again, so any caching depends on how the caller wraps this factory.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.AddressContract;
import com.cynolor.android.mvp.model.AddOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddOrderModelFactory implements Factory<AddressContract.Model> {
  private final AddOrderModule module;

  private final Provider<AddOrderModel> modelProvider;

  public AddOrderModelFactory(AddOrderModule module, Provider<AddOrderModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddressContract.Model get() {
    return provideModelContract();
  }

  public static AddOrderModelFactory create(
      AddOrderModule module, Provider<AddOrderModel> modelProvider) {
    return new AddOrderModelFactory(module, modelProvider);
  }

  /**
   * A null from bindModel, which here can only come from a null AddOrderModel, becomes a
   * NullPointerException.
   */
  public AddressContract.Model provideModelContract() {
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
