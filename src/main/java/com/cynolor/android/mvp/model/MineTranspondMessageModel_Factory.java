/*
 * Dagger factory for MineTranspondMessageModel: create keeps the provider of IRepositoryManager,
 * and get constructs the model from it.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class MineTranspondMessageModel_Factory implements Factory<MineTranspondMessageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MineTranspondMessageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MineTranspondMessageModel get() {
    // Asks the provider for a manager on every call and returns a new model each time, so callers
    // never share an instance through this factory.
    return new MineTranspondMessageModel(repositoryManagerProvider.get());
  }

  public static MineTranspondMessageModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MineTranspondMessageModel_Factory(repositoryManagerProvider);
  }
}
