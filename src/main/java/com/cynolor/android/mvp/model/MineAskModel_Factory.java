/*
 * Dagger factory that creates a new MineAskModel on each get(), reading the repository manager
 * from its provider at that time.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class MineAskModel_Factory implements
        Factory<MineAskModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MineAskModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static MineAskModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MineAskModel_Factory(repositoryManagerProvider);
  }

  /**
   * Nothing is cached, so two calls give two separate models.
   */
  @Override
  public MineAskModel get() {
    return new MineAskModel(repositoryManagerProvider.get());
  }
}
