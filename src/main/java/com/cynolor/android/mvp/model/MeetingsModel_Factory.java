package com.cynolor.android.mvp.model;

import b.a.b_2;

import com.jess.arms.c.j;

import javax.a.a_2;

public final class MeetingsModel_Factory implements b_2<MeetingsModel> {
  private final a_2<j> repositoryManagerProvider;

  public MeetingsModel_Factory(a_2<j> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static MeetingsModel_Factory create(
      a_2<j> repositoryManagerProvider) {
    return new MeetingsModel_Factory(repositoryManagerProvider);
  }

  @Override
  public MeetingsModel get() {
    return new MeetingsModel(repositoryManagerProvider.get());
  }
}
