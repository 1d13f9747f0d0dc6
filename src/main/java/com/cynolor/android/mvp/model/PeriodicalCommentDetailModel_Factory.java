/*
 * Dagger factory for PeriodicalCommentDetailModel: create stores the provider of
 * IRepositoryManager, and get constructs the model.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class PeriodicalCommentDetailModel_Factory implements Factory<PeriodicalCommentDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PeriodicalCommentDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PeriodicalCommentDetailModel get() {
    // Asks the provider for a manager on each call and returns a new model every time, so no
    // instance is shared through here.
    return new PeriodicalCommentDetailModel(repositoryManagerProvider.get());
  }

  public static PeriodicalCommentDetailModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PeriodicalCommentDetailModel_Factory(repositoryManagerProvider);
  }
}
