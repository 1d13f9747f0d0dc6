/*
 * Builds ResourceListModel objects for Dagger, reading the repository manager from its provider as
 * each model is made.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class ResourceListModel_Factory implements Factory<ResourceListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ResourceListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ResourceListModel get() {
    // Each call creates a new model and asks the provider again, so any sharing is up to that
    // provider.
    return new ResourceListModel(repositoryManagerProvider.get());
  }

  public static ResourceListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ResourceListModel_Factory(repositoryManagerProvider);
  }
}
