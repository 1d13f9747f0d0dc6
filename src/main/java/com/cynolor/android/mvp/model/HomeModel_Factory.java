package com.cynolor.android.mvp.model;

import b.a.b_2;

import com.jess.arms.c.j;

import javax.a.a_2;

public final class HomeModel_Factory implements b_2<HomeModel> {
  private final a_2<j> repositoryManagerProvider;

  public HomeModel_Factory(a_2<j> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static HomeModel_Factory create(a_2<j> repositoryManagerProvider) {
    return new HomeModel_Factory(repositoryManagerProvider);
  }

  @Override
  public HomeModel get() {
    return new HomeModel(repositoryManagerProvider.get());
  }
}
