/*
 * Dagger factory that builds SendQuestionModel from a repository manager provider.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class SendQuestionModel_Factory implements Factory<SendQuestionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SendQuestionModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SendQuestionModel get() {
    // A fresh model is made per call, with the manager read from the provider each time, so
    // scoping is up to that provider.
    return new SendQuestionModel(repositoryManagerProvider.get());
  }

  public static SendQuestionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SendQuestionModel_Factory(repositoryManagerProvider);
  }
}
