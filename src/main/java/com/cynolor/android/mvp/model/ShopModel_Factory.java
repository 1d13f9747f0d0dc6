/*
 * Dagger factory that builds ShopModel instances from a repository manager provider.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class ShopModel_Factory implements Factory<ShopModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ShopModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ShopModel get() {
    // A new model is made on each call, with the manager pulled from the provider every time, so
    // scoping comes from that provider.
    return new ShopModel(repositoryManagerProvider.get());
  }

  public static ShopModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ShopModel_Factory(repositoryManagerProvider);
  }
}
