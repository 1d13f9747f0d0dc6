/*
 * Dagger factory that builds WebSiteModel from a provider of the repository manager.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class WebSiteModel_Factory implements Factory<WebSiteModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public WebSiteModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public WebSiteModel get() {
    // A new model is created on each call, with the manager read from the provider every time, so
    // scoping lies with the provider.
    return new WebSiteModel(repositoryManagerProvider.get());
  }

  public static WebSiteModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WebSiteModel_Factory(repositoryManagerProvider);
  }
}
