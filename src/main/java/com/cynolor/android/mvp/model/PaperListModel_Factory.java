/*
 * Dagger factory for PaperListModel: create wraps the provider, and get builds the model.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class PaperListModel_Factory implements Factory<PaperListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PaperListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PaperListModel get() {
    // Returns a new model on every call, pulling a manager from the provider each time.
    return new PaperListModel(repositoryManagerProvider.get());
  }

  public static PaperListModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PaperListModel_Factory(repositoryManagerProvider);
  }
}
