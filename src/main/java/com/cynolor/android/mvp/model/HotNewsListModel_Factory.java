/*
 * Dagger factory that builds a new HotNewsListModel on each get(). It reads the repository manager
 * from the provider at call time rather than when the factory is constructed.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class HotNewsListModel_Factory implements Factory<HotNewsListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public HotNewsListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static HotNewsListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new HotNewsListModel_Factory(repositoryManagerProvider);
  }

  /**
   * Returns a new instance every time; any reuse depends on scoping applied outside this factory.
   */
  @Override
  public HotNewsListModel get() {
    return new HotNewsListModel(repositoryManagerProvider.get());
  }
}
