/*
 * Dagger factory for MineTranspondAskModel: create stores the manager provider, and get turns one
 * manager into one model.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class MineTranspondAskModel_Factory implements Factory<MineTranspondAskModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MineTranspondAskModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MineTranspondAskModel get() {
    // Pulls a manager from the provider on each call and returns a new model every time; nothing
    // is reused.
    return new MineTranspondAskModel(repositoryManagerProvider.get());
  }

  public static MineTranspondAskModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MineTranspondAskModel_Factory(repositoryManagerProvider);
  }
}
