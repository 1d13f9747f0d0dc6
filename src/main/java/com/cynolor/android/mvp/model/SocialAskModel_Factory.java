/*
 * Dagger factory that builds SocialAskModel from a repository manager provider.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class SocialAskModel_Factory implements Factory<SocialAskModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SocialAskModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SocialAskModel get() {
    // A fresh model on every call, with the manager read from the provider each time, so any
    // scoping lives in the provider.
    return new SocialAskModel(repositoryManagerProvider.get());
  }

  public static SocialAskModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SocialAskModel_Factory(repositoryManagerProvider);
  }
}
