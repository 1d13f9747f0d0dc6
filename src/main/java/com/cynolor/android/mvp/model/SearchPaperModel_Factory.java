/*
 * Dagger factory that builds SearchPaperModel instances from a provider of the repository manager.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class SearchPaperModel_Factory implements Factory<SearchPaperModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SearchPaperModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SearchPaperModel get() {
    // Each call creates a new model and reads the provider at that moment, so any reuse or scoping
    // comes from the provider, not from this class.
    return new SearchPaperModel(repositoryManagerProvider.get());
  }

  public static SearchPaperModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SearchPaperModel_Factory(repositoryManagerProvider);
  }
}
