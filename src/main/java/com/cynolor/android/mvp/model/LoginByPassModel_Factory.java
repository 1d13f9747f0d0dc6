/*
 * Dagger factory that builds a new LoginByPassModel on each get(), taking the repository manager
 * from the provider at that time.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class LoginByPassModel_Factory implements Factory<LoginByPassModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public LoginByPassModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static LoginByPassModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new LoginByPassModel_Factory(repositoryManagerProvider);
  }

  /**
   * Each call constructs a new model; any sharing must come from scoping outside this class.
   */
  @Override
  public LoginByPassModel get() {
    return new LoginByPassModel(repositoryManagerProvider.get());
  }
}
