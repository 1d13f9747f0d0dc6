/*
 * Dagger factory that builds a new MineCommentAskModel on each get(). It fetches the repository
 * manager from the provider at call time, not when the factory is created.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class MineCommentAskModel_Factory implements
        Factory<MineCommentAskModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MineCommentAskModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static MineCommentAskModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MineCommentAskModel_Factory(repositoryManagerProvider);
  }

  /**
   * Each call returns a separate instance; any sharing must come from scoping outside this
   * factory.
   */
  @Override
  public MineCommentAskModel get() {
    return new MineCommentAskModel(repositoryManagerProvider.get());
  }
}
