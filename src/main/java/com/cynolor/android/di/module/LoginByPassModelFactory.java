/*
 * Supplies LoginByPasswordContract.Model by fetching a LoginByPassModel from modelProvider and
 * returning it through LoginByPassModule.bindModel, an identity step. Each get repeats the
 * provider call; whether it yields a fresh or shared model depends only on modelProvider.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.LoginByPasswordContract;
import com.cynolor.android.mvp.model.LoginByPassModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginByPassModelFactory implements Factory<LoginByPasswordContract.Model> {
  private final LoginByPassModule module;

  private final Provider<LoginByPassModel> modelProvider;

  public LoginByPassModelFactory(LoginByPassModule module, Provider<LoginByPassModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginByPasswordContract.Model get() {
    return provideModelContract();
  }

  public static LoginByPassModelFactory create(
      LoginByPassModule module, Provider<LoginByPassModel> modelProvider) {
    return new LoginByPassModelFactory(module, modelProvider);
  }

  /**
   * A null LoginByPassModel survives bindModel and is turned into a NullPointerException with the
   * message below.
   */
  public LoginByPasswordContract.Model provideModelContract() {
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
