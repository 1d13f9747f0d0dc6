/*
 * Produces HomeContract Model instances by taking each HomeModel from the provider and passing it
 * through HomeModule.bindModel.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.HomeContract;
import com.cynolor.android.mvp.model.HomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModelFactory implements Factory<HomeContract.Model> {
  private final HomeModule module;

  private final Provider<HomeModel> modelProvider;

  public HomeModelFactory(HomeModule module, Provider<HomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeContract.Model get() {
    return provideModelContract();
  }

  public static HomeModelFactory create(
      HomeModule module, Provider<HomeModel> modelProvider) {
    return new HomeModelFactory(module, modelProvider);
  }

  /**
   * Runs modelProvider.get() on each call, so reuse of instances depends on that provider. If
   * bindModel returns null, a NullPointerException with the given message is thrown.
   */
  public HomeContract.Model provideModelContract() {
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
