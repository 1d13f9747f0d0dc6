/*
 * Dagger factory that builds SocialAllModel from a provider of the repository manager.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class SocialAllModel_Factory implements Factory<SocialAllModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SocialAllModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SocialAllModel get() {
    // Each call yields a new model and reads the provider again, so sharing depends on how the
    // provider is scoped.
    return new SocialAllModel(repositoryManagerProvider.get());
  }

  public static SocialAllModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SocialAllModel_Factory(repositoryManagerProvider);
  }
}
