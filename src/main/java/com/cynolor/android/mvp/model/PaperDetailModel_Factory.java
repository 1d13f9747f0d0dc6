/*
 * Dagger factory for PaperDetailModel: create keeps the manager provider, and get builds the
 * model.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class PaperDetailModel_Factory implements Factory<PaperDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PaperDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PaperDetailModel get() {
    // Each call makes a new model from a manager freshly taken from the provider.
    return new PaperDetailModel(repositoryManagerProvider.get());
  }

  public static PaperDetailModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PaperDetailModel_Factory(repositoryManagerProvider);
  }
}
