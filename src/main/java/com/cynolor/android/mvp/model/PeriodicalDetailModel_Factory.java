/*
 * Builds PeriodicalDetailModel objects for Dagger from a provider of the repository manager, which
 * is only read when a model is requested.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class PeriodicalDetailModel_Factory implements Factory<PeriodicalDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PeriodicalDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PeriodicalDetailModel get() {
    // Each call returns a new model, and the provider is asked again each time, so sharing of the
    // repository manager depends on that provider.
    return new PeriodicalDetailModel(repositoryManagerProvider.get());
  }

  public static PeriodicalDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PeriodicalDetailModel_Factory(repositoryManagerProvider);
  }
}
