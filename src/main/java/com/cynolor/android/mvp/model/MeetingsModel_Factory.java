/*
 * Dagger factory that creates a fresh MeetingsModel on each get(). It reads the repository manager
 * from its provider at that moment.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class MeetingsModel_Factory implements Factory<MeetingsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MeetingsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static MeetingsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MeetingsModel_Factory(repositoryManagerProvider);
  }

  /**
   * No caching happens here, so every get() gives a distinct instance.
   */
  @Override
  public MeetingsModel get() {
    return new MeetingsModel(repositoryManagerProvider.get());
  }
}
