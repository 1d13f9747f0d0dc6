package com.cynolor.android.mvp.model;

import b.a.b_2;

import com.jess.arms.c.j;

import javax.a.a_2;

public final class SendQuestionModel_Factory implements b_2<SendQuestionModel> {
  private final a_2<j> repositoryManagerProvider;

  public SendQuestionModel_Factory(a_2<j> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SendQuestionModel get() {
    return new SendQuestionModel(repositoryManagerProvider.get());
  }

  public static SendQuestionModel_Factory create(
      a_2<j> repositoryManagerProvider) {
    return new SendQuestionModel_Factory(repositoryManagerProvider);
  }
}
