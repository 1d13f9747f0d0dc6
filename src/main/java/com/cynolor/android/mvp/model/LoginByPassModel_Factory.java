package com.cynolor.android.mvp.model;

import b.a.b_2;

import com.jess.arms.c.j;

import javax.a.a_2;

public final class LoginByPassModel_Factory implements b_2<LoginByPassModel> {
  private final a_2<j> repositoryManagerProvider;

  public LoginByPassModel_Factory(a_2<j> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static LoginByPassModel_Factory create(
      a_2<j> repositoryManagerProvider) {
    return new LoginByPassModel_Factory(repositoryManagerProvider);
  }

  @Override
  public LoginByPassModel get() {
    return new LoginByPassModel(repositoryManagerProvider.get());
  }
}
