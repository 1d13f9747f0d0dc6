package com.cynolor.android.mvp.model;

import b.a.b_2;

import com.jess.arms.c.j;

import javax.a.a_2;

public final class MineAskModel_Factory implements
        b_2<MineAskModel> {
  private final a_2<j> repositoryManagerProvider;

  public MineAskModel_Factory(a_2<j> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static MineAskModel_Factory create(
      a_2<j> repositoryManagerProvider) {
    return new MineAskModel_Factory(repositoryManagerProvider);
  }

  @Override
  public MineAskModel get() {
    return new MineAskModel(repositoryManagerProvider.get());
  }
}
