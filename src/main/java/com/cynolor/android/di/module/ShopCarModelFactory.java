/*
 * Supplies a ShopCarContract.Model by taking a ShopCarModel from modelProvider and routing it
 * through ShopCarModule.bindModel, which returns it unchanged but typed as the contract. The
 * constructor and the static create method build identical factories, and get forwards to
 * provideModelContract.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.ShopCarContract;
import com.cynolor.android.mvp.model.ShopCarModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShopCarModelFactory implements Factory<ShopCarContract.Model> {
  private final ShopCarModule module;

  private final Provider<ShopCarModel> modelProvider;

  public ShopCarModelFactory(ShopCarModule module, Provider<ShopCarModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ShopCarContract.Model get() {
    return provideModelContract();
  }

  public static ShopCarModelFactory create(
      ShopCarModule module, Provider<ShopCarModel> modelProvider) {
    return new ShopCarModelFactory(module, modelProvider);
  }

  public ShopCarContract.Model provideModelContract() {
    // Nothing is cached, so each call hits modelProvider anew; a null result from bindModel
    // triggers NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
