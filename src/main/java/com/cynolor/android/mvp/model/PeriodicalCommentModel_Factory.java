/*
 * Builds PeriodicalCommentModel objects for Dagger, reading the repository manager from its
 * provider at the moment each model is made, not when the factory is built.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class PeriodicalCommentModel_Factory implements Factory<PeriodicalCommentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PeriodicalCommentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PeriodicalCommentModel get() {
    // Every call creates a new model and asks the provider again, so whether models share one
    // repository manager is decided by that provider's scope.
    return new PeriodicalCommentModel(repositoryManagerProvider.get());
  }

  public static PeriodicalCommentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PeriodicalCommentModel_Factory(repositoryManagerProvider);
  }
}
