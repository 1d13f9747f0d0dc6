package com.cynolor.android.mvp.model;

import b.a.b_2;

import com.jess.arms.c.j;

import javax.a.a_2;

public final class SearchPaperModel_Factory implements b_2<SearchPaperModel> {
  private final a_2<j> repositoryManagerProvider;

  public SearchPaperModel_Factory(a_2<j> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SearchPaperModel get() {
    return new SearchPaperModel(repositoryManagerProvider.get());
  }

  public static SearchPaperModel_Factory create(
      a_2<j> repositoryManagerProvider) {
    return new SearchPaperModel_Factory(repositoryManagerProvider);
  }
}
