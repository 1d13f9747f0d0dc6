/*
 * Dagger factory that builds a new MessageDetailModel on each get(). It pulls the repository
 * manager from the provider at call time, not at construction.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class MessageDetailModel_Factory implements Factory<MessageDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MessageDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static MessageDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MessageDetailModel_Factory(repositoryManagerProvider);
  }

  /**
   * Nothing is retained between calls, so callers needing one shared model must rely on scoping
   * outside this factory.
   */
  @Override
  public MessageDetailModel get() {
    return new MessageDetailModel(repositoryManagerProvider.get());
  }
}
