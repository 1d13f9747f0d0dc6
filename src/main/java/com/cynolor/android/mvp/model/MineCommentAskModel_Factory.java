package com.cynolor.android.mvp.model;

import b.a.b_2;

import com.jess.arms.c.j;

import javax.a.a_2;

public final class MineCommentAskModel_Factory implements
        b_2<MineCommentAskModel> {
  private final a_2<j> repositoryManagerProvider;

  public MineCommentAskModel_Factory(a_2<j> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static MineCommentAskModel_Factory create(
      a_2<j> repositoryManagerProvider) {
    return new MineCommentAskModel_Factory(repositoryManagerProvider);
  }

  @Override
  public MineCommentAskModel get() {
    return new MineCommentAskModel(repositoryManagerProvider.get());
  }
}
