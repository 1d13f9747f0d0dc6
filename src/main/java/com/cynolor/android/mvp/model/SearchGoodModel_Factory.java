/*
 * Builds SearchGoodModel objects for Dagger, reading the repository manager from its provider as
 * each model is made.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class SearchGoodModel_Factory implements Factory<SearchGoodModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SearchGoodModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SearchGoodModel get() {
    // Each call makes a new model and asks the provider again, so sharing depends on it.
    return new SearchGoodModel(repositoryManagerProvider.get());
  }

  public static SearchGoodModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SearchGoodModel_Factory(repositoryManagerProvider);
  }
}
