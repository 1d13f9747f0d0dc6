package com.cynolor.android.mvp.model;

import b.a.b_2;

import com.jess.arms.c.j;

import javax.a.a_2;

public final class HotNewsListModel_Factory implements b_2<HotNewsListModel> {
  private final a_2<j> repositoryManagerProvider;

  public HotNewsListModel_Factory(a_2<j> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static HotNewsListModel_Factory create(
      a_2<j> repositoryManagerProvider) {
    return new HotNewsListModel_Factory(repositoryManagerProvider);
  }

  @Override
  public HotNewsListModel get() {
    return new HotNewsListModel(repositoryManagerProvider.get());
  }
}
