package com.cynolor.android.mvp.model;

import b.a.b_2;

import com.jess.arms.c.j;

import javax.a.a_2;

public final class ShopModel_Factory implements b_2<ShopModel> {
  private final a_2<j> repositoryManagerProvider;

  public ShopModel_Factory(a_2<j> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ShopModel get() {
    return new ShopModel(repositoryManagerProvider.get());
  }

  public static ShopModel_Factory create(a_2<j> repositoryManagerProvider) {
    return new ShopModel_Factory(repositoryManagerProvider);
  }
}
