package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.c.j;

import javax.inject.Provider;

public final class MineTranspondAskModel_Factory implements Factory<MineTranspondAskModel> {
  private final Provider<j> repositoryManagerProvider;

  public MineTranspondAskModel_Factory(Provider<j> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MineTranspondAskModel get() {
    return new MineTranspondAskModel(repositoryManagerProvider.get());
  }

  public static MineTranspondAskModel_Factory create(Provider<j> repositoryManagerProvider) {
    return new MineTranspondAskModel_Factory(repositoryManagerProvider);
  }
}
