package com.cynolor.android.mvp.model;

import b.a.b_2;

import com.jess.arms.c.j;

import javax.a.a_2;

public final class MessageDetailModel_Factory implements b_2<MessageDetailModel> {
  private final a_2<j> repositoryManagerProvider;

  public MessageDetailModel_Factory(a_2<j> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static MessageDetailModel_Factory create(
      a_2<j> repositoryManagerProvider) {
    return new MessageDetailModel_Factory(repositoryManagerProvider);
  }

  @Override
  public MessageDetailModel get() {
    return new MessageDetailModel(repositoryManagerProvider.get());
  }
}
