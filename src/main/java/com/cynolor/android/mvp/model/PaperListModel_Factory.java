package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.c.j;

import javax.inject.Provider;

public final class PaperListModel_Factory implements Factory<PaperListModel> {
  private final Provider<j> repositoryManagerProvider;

  public PaperListModel_Factory(Provider<j> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PaperListModel get() {
    return new PaperListModel(repositoryManagerProvider.get());
  }

  public static PaperListModel_Factory create(Provider<j> repositoryManagerProvider) {
    return new PaperListModel_Factory(repositoryManagerProvider);
  }
}
