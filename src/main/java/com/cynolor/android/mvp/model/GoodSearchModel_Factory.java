package com.cynolor.android.mvp.model;

import b.a.b_2;

import com.jess.arms.c.j;

import javax.a.a_2;

public final class GoodSearchModel_Factory implements b_2<GoodSearchModel> {
  private final a_2<j> repositoryManagerProvider;

  public GoodSearchModel_Factory(a_2<j> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static GoodSearchModel_Factory create(
      a_2<j> repositoryManagerProvider) {
    return new GoodSearchModel_Factory(repositoryManagerProvider);
  }

  @Override
  public GoodSearchModel get() {
    return new GoodSearchModel(repositoryManagerProvider.get());
  }
}
