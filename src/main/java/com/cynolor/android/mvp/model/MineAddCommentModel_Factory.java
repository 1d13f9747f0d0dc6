/*
 * Dagger factory that creates a new MineAddCommentModel on each get(). It reads the repository
 * manager from its provider at that time.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class MineAddCommentModel_Factory implements
        Factory<MineAddCommentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MineAddCommentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static MineAddCommentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MineAddCommentModel_Factory(repositoryManagerProvider);
  }

  /**
   * Returns a new instance on every call; reuse depends on scoping set up outside this class.
   */
  @Override
  public MineAddCommentModel get() {
    return new MineAddCommentModel(repositoryManagerProvider.get());
  }
}
