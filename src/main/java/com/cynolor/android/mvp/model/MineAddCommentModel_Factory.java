package com.cynolor.android.mvp.model;

import b.a.b_2;

import com.jess.arms.c.j;

import javax.a.a_2;

public final class MineAddCommentModel_Factory implements
        b_2<MineAddCommentModel> {
  private final a_2<j> repositoryManagerProvider;

  public MineAddCommentModel_Factory(a_2<j> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static MineAddCommentModel_Factory create(
      a_2<j> repositoryManagerProvider) {
    return new MineAddCommentModel_Factory(repositoryManagerProvider);
  }

  @Override
  public MineAddCommentModel get() {
    return new MineAddCommentModel(repositoryManagerProvider.get());
  }
}
