package com.cynolor.android.mvp.model;

import b.a.b_2;

import com.jess.arms.c.j;

import javax.a.a_2;

public final class SystemMsgModel_Factory implements b_2<SystemMsgModel> {
  private final a_2<j> repositoryManagerProvider;

  public SystemMsgModel_Factory(a_2<j> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SystemMsgModel get() {
    return new SystemMsgModel(repositoryManagerProvider.get());
  }

  public static SystemMsgModel_Factory create(
      a_2<j> repositoryManagerProvider) {
    return new SystemMsgModel_Factory(repositoryManagerProvider);
  }
}
