/*
 * Builds SearchNewsModel objects for Dagger, taking the repository manager from its provider only
 * when get is called.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class SearchNewsModel_Factory implements Factory<SearchNewsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SearchNewsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SearchNewsModel get() {
    // Each call creates a new model and queries the provider again, so scope is up to the
    // provider.
    return new SearchNewsModel(repositoryManagerProvider.get());
  }

  public static SearchNewsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SearchNewsModel_Factory(repositoryManagerProvider);
  }
}
