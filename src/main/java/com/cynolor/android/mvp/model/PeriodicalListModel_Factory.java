/*
 * Builds PeriodicalListModel objects for Dagger, taking the repository manager from its provider
 * only when get is called.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class PeriodicalListModel_Factory implements Factory<PeriodicalListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PeriodicalListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PeriodicalListModel get() {
    // A new model comes back on every call, and the provider is queried each time rather than
    // once.
    return new PeriodicalListModel(repositoryManagerProvider.get());
  }

  public static PeriodicalListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PeriodicalListModel_Factory(repositoryManagerProvider);
  }
}
