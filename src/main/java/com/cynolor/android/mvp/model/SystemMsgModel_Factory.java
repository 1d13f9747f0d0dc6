/*
 * Dagger factory that builds SystemMsgModel from a repository manager provider.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class SystemMsgModel_Factory implements Factory<SystemMsgModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SystemMsgModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SystemMsgModel get() {
    // Each call creates a new model and reads the provider then, so sharing is set by the
    // provider's scope.
    return new SystemMsgModel(repositoryManagerProvider.get());
  }

  public static SystemMsgModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SystemMsgModel_Factory(repositoryManagerProvider);
  }
}
