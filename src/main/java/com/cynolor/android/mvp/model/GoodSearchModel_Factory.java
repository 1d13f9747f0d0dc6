/*
 * Dagger factory that builds a new GoodSearchModel on each get() call. It reads the repository
 * manager from the provider at that moment, not when the factory is created.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class GoodSearchModel_Factory implements Factory<GoodSearchModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public GoodSearchModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static GoodSearchModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new GoodSearchModel_Factory(repositoryManagerProvider);
  }

  /**
   * No instance is kept here, so any scoping has to be applied outside this factory.
   */
  @Override
  public GoodSearchModel get() {
    return new GoodSearchModel(repositoryManagerProvider.get());
  }
}
