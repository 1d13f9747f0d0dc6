/*
 * Builds SearchAskModel objects for Dagger, reading the repository manager from its provider when
 * each model is made.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class SearchAskModel_Factory implements Factory<SearchAskModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SearchAskModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SearchAskModel get() {
    // Each call makes a new model and asks the provider again, so scope is the provider's choice.
    return new SearchAskModel(repositoryManagerProvider.get());
  }

  public static SearchAskModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SearchAskModel_Factory(repositoryManagerProvider);
  }
}
