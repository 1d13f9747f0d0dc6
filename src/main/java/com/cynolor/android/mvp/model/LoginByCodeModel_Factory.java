/*
 * Dagger factory that creates a new LoginByCodeModel on each get(). It fetches the repository
 * manager from its provider at that point, not when the factory is made.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class LoginByCodeModel_Factory implements Factory<LoginByCodeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public LoginByCodeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static LoginByCodeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new LoginByCodeModel_Factory(repositoryManagerProvider);
  }

  /**
   * No instance is held between calls, so each get() returns a separate model.
   */
  @Override
  public LoginByCodeModel get() {
    return new LoginByCodeModel(repositoryManagerProvider.get());
  }
}
