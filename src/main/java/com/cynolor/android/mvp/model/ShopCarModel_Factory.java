/*
 * Dagger factory that builds ShopCarModel from a provider of the repository manager.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class ShopCarModel_Factory implements Factory<ShopCarModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ShopCarModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ShopCarModel get() {
    // Each call creates a separate model and reads the provider at that moment, so any sharing
    // depends on the provider's scope.
    return new ShopCarModel(repositoryManagerProvider.get());
  }

  public static ShopCarModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ShopCarModel_Factory(repositoryManagerProvider);
  }
}
