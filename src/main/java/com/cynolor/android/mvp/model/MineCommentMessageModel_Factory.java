/*
 * Dagger factory for MineCommentMessageModel: create wraps a manager provider, and get builds the
 * model from whatever that provider returns.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class MineCommentMessageModel_Factory implements Factory<MineCommentMessageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MineCommentMessageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MineCommentMessageModel get() {
    return new MineCommentMessageModel(repositoryManagerProvider.get());
  }

  public static MineCommentMessageModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MineCommentMessageModel_Factory(repositoryManagerProvider);
  }
}
