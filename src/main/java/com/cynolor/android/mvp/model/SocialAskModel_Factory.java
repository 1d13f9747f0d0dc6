package com.cynolor.android.mvp.model;

import b.a.b_2;

import com.jess.arms.c.j;

import javax.a.a_2;

public final class SocialAskModel_Factory implements b_2<SocialAskModel> {
  private final a_2<j> repositoryManagerProvider;

  public SocialAskModel_Factory(a_2<j> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SocialAskModel get() {
    return new SocialAskModel(repositoryManagerProvider.get());
  }

  public static SocialAskModel_Factory create(
      a_2<j> repositoryManagerProvider) {
    return new SocialAskModel_Factory(repositoryManagerProvider);
  }
}
