/*
 * Dagger factory for NewsListModel: create wraps the manager provider, and get builds the model.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class NewsListModel_Factory implements Factory<NewsListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public NewsListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public NewsListModel get() {
    // Makes a new model on every call, fetching the manager from the provider each time.
    return new NewsListModel(repositoryManagerProvider.get());
  }

  public static NewsListModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new NewsListModel_Factory(repositoryManagerProvider);
  }
}
