/*
 * Dagger factory that builds SocialHotModel from a provider of the repository manager.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class SocialHotModel_Factory implements Factory<SocialHotModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SocialHotModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SocialHotModel get() {
    // Builds a new model per call and reads the provider each time, so reuse depends on the
    // provider's scope.
    return new SocialHotModel(repositoryManagerProvider.get());
  }

  public static SocialHotModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SocialHotModel_Factory(repositoryManagerProvider);
  }
}
