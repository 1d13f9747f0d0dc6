package com.cynolor.android.mvp.model;

import b.a.b_2;

import com.jess.arms.c.j;

import javax.a.a_2;

public final class MineAddMessageModel_Factory implements
        b_2<MineAddMessageModel> {
  private final a_2<j> repositoryManagerProvider;

  public MineAddMessageModel_Factory(a_2<j> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static MineAddMessageModel_Factory create(
      a_2<j> repositoryManagerProvider) {
    return new MineAddMessageModel_Factory(repositoryManagerProvider);
  }

  @Override
  public MineAddMessageModel get() {
    return new MineAddMessageModel(repositoryManagerProvider.get());
  }
}
