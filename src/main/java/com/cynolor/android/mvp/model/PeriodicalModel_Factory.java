/*
 * Builds PeriodicalModel objects for Dagger, reading the repository manager from its provider when
 * each model is made.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class PeriodicalModel_Factory implements Factory<PeriodicalModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PeriodicalModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PeriodicalModel get() {
    // Each call gives a new model and asks the provider again, so any sharing is up to that
    // provider.
    return new PeriodicalModel(repositoryManagerProvider.get());
  }

  public static PeriodicalModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PeriodicalModel_Factory(repositoryManagerProvider);
  }
}
