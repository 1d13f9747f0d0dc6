/*
 * Supplies a GoodCategoryContract.Model built from a ShopModel: the model comes from modelProvider
 * and passes through ShopModule.bindModel, which returns it as the contract type. Construction
 * goes through either the constructor or create, and get calls provideModelContract.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.GoodCategoryContract;
import com.cynolor.android.mvp.model.ShopModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShopModelFactory implements Factory<GoodCategoryContract.Model> {
  private final ShopModule module;

  private final Provider<ShopModel> modelProvider;

  public ShopModelFactory(ShopModule module, Provider<ShopModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GoodCategoryContract.Model get() {
    return provideModelContract();
  }

  public static ShopModelFactory create(
      ShopModule module, Provider<ShopModel> modelProvider) {
    return new ShopModelFactory(module, modelProvider);
  }

  public GoodCategoryContract.Model provideModelContract() {
    // Each call requests a fresh value from modelProvider with no caching here; should bindModel
    // return null, checkNotNull throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
