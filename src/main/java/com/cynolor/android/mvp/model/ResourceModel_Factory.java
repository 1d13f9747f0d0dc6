/*
 * Builds ResourceModel objects for Dagger, taking the repository manager from its provider only
 * when get is called.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class ResourceModel_Factory implements Factory<ResourceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ResourceModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ResourceModel get() {
    // Each call makes a new model and reads the provider again each time.
    return new ResourceModel(repositoryManagerProvider.get());
  }

  public static ResourceModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ResourceModel_Factory(repositoryManagerProvider);
  }
}
