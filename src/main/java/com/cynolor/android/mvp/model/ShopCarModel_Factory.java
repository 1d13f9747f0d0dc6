package com.cynolor.android.mvp.model;

import b.a.b_2;

import com.jess.arms.c.j;

import javax.a.a_2;

public final class ShopCarModel_Factory implements b_2<ShopCarModel> {
  private final a_2<j> repositoryManagerProvider;

  public ShopCarModel_Factory(a_2<j> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ShopCarModel get() {
    return new ShopCarModel(repositoryManagerProvider.get());
  }

  public static ShopCarModel_Factory create(
      a_2<j> repositoryManagerProvider) {
    return new ShopCarModel_Factory(repositoryManagerProvider);
  }
}
