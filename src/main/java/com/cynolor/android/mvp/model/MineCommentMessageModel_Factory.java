package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.c.j;

import javax.inject.Provider;

public final class MineCommentMessageModel_Factory implements Factory<MineCommentMessageModel> {
  private final Provider<j> repositoryManagerProvider;

  public MineCommentMessageModel_Factory(Provider<j> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MineCommentMessageModel get() {
    return new MineCommentMessageModel(repositoryManagerProvider.get());
  }

  public static MineCommentMessageModel_Factory create(Provider<j> repositoryManagerProvider) {
    return new MineCommentMessageModel_Factory(repositoryManagerProvider);
  }
}
