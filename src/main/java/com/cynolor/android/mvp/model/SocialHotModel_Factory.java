package com.cynolor.android.mvp.model;

import b.a.b_2;

import com.jess.arms.c.j;

import javax.a.a_2;

public final class SocialHotModel_Factory implements b_2<SocialHotModel> {
  private final a_2<j> repositoryManagerProvider;

  public SocialHotModel_Factory(a_2<j> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SocialHotModel get() {
    return new SocialHotModel(repositoryManagerProvider.get());
  }

  public static SocialHotModel_Factory create(
      a_2<j> repositoryManagerProvider) {
    return new SocialHotModel_Factory(repositoryManagerProvider);
  }
}
