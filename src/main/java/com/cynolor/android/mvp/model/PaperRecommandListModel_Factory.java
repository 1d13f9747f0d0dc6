package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.c.j;

import javax.inject.Provider;

public final class PaperRecommandListModel_Factory implements Factory<PaperRecommandListModel> {
  private final Provider<j> repositoryManagerProvider;

  public PaperRecommandListModel_Factory(Provider<j> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PaperRecommandListModel get() {
    return new PaperRecommandListModel(repositoryManagerProvider.get());
  }

  public static PaperRecommandListModel_Factory create(Provider<j> repositoryManagerProvider) {
    return new PaperRecommandListModel_Factory(repositoryManagerProvider);
  }
}
