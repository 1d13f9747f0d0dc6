package com.cynolor.android.mvp.model;

import b.a.b_2;

import com.jess.arms.c.j;

import javax.a.a_2;

public final class SocialAllModel_Factory implements b_2<SocialAllModel> {
  private final a_2<j> repositoryManagerProvider;

  public SocialAllModel_Factory(a_2<j> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SocialAllModel get() {
    return new SocialAllModel(repositoryManagerProvider.get());
  }

  public static SocialAllModel_Factory create(
      a_2<j> repositoryManagerProvider) {
    return new SocialAllModel_Factory(repositoryManagerProvider);
  }
}
