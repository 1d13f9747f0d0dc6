/*
 * Builds PeriodicalPaperListModel objects for Dagger, pulling the repository manager from its
 * provider only when a model is asked for.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class PeriodicalPaperListModel_Factory implements Factory<PeriodicalPaperListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PeriodicalPaperListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PeriodicalPaperListModel get() {
    // Each call makes a new model and reads the provider again, so the scope of the repository
    // manager is the provider's choice.
    return new PeriodicalPaperListModel(repositoryManagerProvider.get());
  }

  public static PeriodicalPaperListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PeriodicalPaperListModel_Factory(repositoryManagerProvider);
  }
}
