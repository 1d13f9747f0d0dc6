/*
 * Dagger factory for PaperRecommandListModel: create holds the manager provider, and get creates
 * the model from it.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class PaperRecommandListModel_Factory implements Factory<PaperRecommandListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PaperRecommandListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PaperRecommandListModel get() {
    // Every call builds a fresh model with a manager fetched from the provider.
    return new PaperRecommandListModel(repositoryManagerProvider.get());
  }

  public static PaperRecommandListModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PaperRecommandListModel_Factory(repositoryManagerProvider);
  }
}
