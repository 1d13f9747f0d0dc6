/*
 * Builds SearchBrandModel objects for Dagger, taking the repository manager from its provider only
 * when get runs.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class SearchBrandModel_Factory implements Factory<SearchBrandModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SearchBrandModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SearchBrandModel get() {
    // Every call returns a new model and queries the provider again each time.
    return new SearchBrandModel(repositoryManagerProvider.get());
  }

  public static SearchBrandModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SearchBrandModel_Factory(repositoryManagerProvider);
  }
}
