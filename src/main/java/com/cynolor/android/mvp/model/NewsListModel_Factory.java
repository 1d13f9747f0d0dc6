package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.c.j;

import javax.inject.Provider;

public final class NewsListModel_Factory implements Factory<NewsListModel> {
  private final Provider<j> repositoryManagerProvider;

  public NewsListModel_Factory(Provider<j> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public NewsListModel get() {
    return new NewsListModel(repositoryManagerProvider.get());
  }

  public static NewsListModel_Factory create(Provider<j> repositoryManagerProvider) {
    return new NewsListModel_Factory(repositoryManagerProvider);
  }
}
