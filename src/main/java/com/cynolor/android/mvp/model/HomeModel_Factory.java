/*
 * Dagger factory that creates a fresh HomeModel on each get(). The repository manager is pulled
 * from its provider at that time, not when the factory is built.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class HomeModel_Factory implements Factory<HomeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public HomeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static HomeModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new HomeModel_Factory(repositoryManagerProvider);
  }

  /**
   * Nothing is cached, so two get() calls yield two separate models.
   */
  @Override
  public HomeModel get() {
    return new HomeModel(repositoryManagerProvider.get());
  }
}
