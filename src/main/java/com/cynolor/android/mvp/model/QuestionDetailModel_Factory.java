/*
 * Builds QuestionDetailModel objects for Dagger, taking the repository manager from its provider
 * only when get runs.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class QuestionDetailModel_Factory implements Factory<QuestionDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public QuestionDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public QuestionDetailModel get() {
    // Every call returns a new model and asks the provider again, so sharing the manager depends
    // on the provider.
    return new QuestionDetailModel(repositoryManagerProvider.get());
  }

  public static QuestionDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new QuestionDetailModel_Factory(repositoryManagerProvider);
  }
}
