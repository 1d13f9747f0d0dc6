/*
 * Dagger factory that builds a new MineAddMessageModel on each get(). It takes the repository
 * manager from the provider at that moment.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class MineAddMessageModel_Factory implements
        Factory<MineAddMessageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MineAddMessageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static MineAddMessageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MineAddMessageModel_Factory(repositoryManagerProvider);
  }

  /**
   * No instance is kept, so each call yields a separate model unless scoping is applied outside
   * this factory.
   */
  @Override
  public MineAddMessageModel get() {
    return new MineAddMessageModel(repositoryManagerProvider.get());
  }
}
