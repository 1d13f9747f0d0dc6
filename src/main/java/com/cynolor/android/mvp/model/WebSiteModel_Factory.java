package com.cynolor.android.mvp.model;

import b.a.b_2;

import com.jess.arms.c.j;

import javax.a.a_2;

public final class WebSiteModel_Factory implements b_2<WebSiteModel> {
  private final a_2<j> repositoryManagerProvider;

  public WebSiteModel_Factory(a_2<j> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public WebSiteModel get() {
    return new WebSiteModel(repositoryManagerProvider.get());
  }

  public static WebSiteModel_Factory create(
      a_2<j> repositoryManagerProvider) {
    return new WebSiteModel_Factory(repositoryManagerProvider);
  }
}
