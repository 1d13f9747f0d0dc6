/*
 * Dagger factory for SendMessageModel, wired with a provider of the repository manager.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class SendMessageModel_Factory implements Factory<SendMessageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SendMessageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SendMessageModel get() {
    // Builds a new model on every call and pulls the manager from the provider each time, so
    // sharing depends on how that provider is scoped.
    return new SendMessageModel(repositoryManagerProvider.get());
  }

  public static SendMessageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SendMessageModel_Factory(repositoryManagerProvider);
  }
}
