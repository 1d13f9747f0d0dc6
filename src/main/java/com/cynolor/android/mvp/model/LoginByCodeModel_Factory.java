package com.cynolor.android.mvp.model;

import b.a.b_2;

import com.jess.arms.c.j;

import javax.a.a_2;

public final class LoginByCodeModel_Factory implements b_2<LoginByCodeModel> {
  private final a_2<j> repositoryManagerProvider;

  public LoginByCodeModel_Factory(a_2<j> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static LoginByCodeModel_Factory create(
      a_2<j> repositoryManagerProvider) {
    return new LoginByCodeModel_Factory(repositoryManagerProvider);
  }

  @Override
  public LoginByCodeModel get() {
    return new LoginByCodeModel(repositoryManagerProvider.get());
  }
}
