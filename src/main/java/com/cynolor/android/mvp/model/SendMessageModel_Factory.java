package com.cynolor.android.mvp.model;

import b.a.b_2;

import com.jess.arms.c.j;

import javax.a.a_2;

public final class SendMessageModel_Factory implements b_2<SendMessageModel> {
  private final a_2<j> repositoryManagerProvider;

  public SendMessageModel_Factory(a_2<j> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SendMessageModel get() {
    return new SendMessageModel(repositoryManagerProvider.get());
  }

  public static SendMessageModel_Factory create(
      a_2<j> repositoryManagerProvider) {
    return new SendMessageModel_Factory(repositoryManagerProvider);
  }
}
