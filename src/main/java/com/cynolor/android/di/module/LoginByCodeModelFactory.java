/*
 * Supplies LoginByCodeContract.Model by fetching a LoginByCodeModel from modelProvider and
 * returning it through LoginByCodeModule.bindModel, which adds nothing. Nothing is cached here, so
 * each get calls modelProvider again and sees whatever that provider returns.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.LoginByCodeContract;
import com.cynolor.android.mvp.model.LoginByCodeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginByCodeModelFactory implements Factory<LoginByCodeContract.Model> {
  private final LoginByCodeModule module;

  private final Provider<LoginByCodeModel> modelProvider;

  public LoginByCodeModelFactory(LoginByCodeModule module, Provider<LoginByCodeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginByCodeContract.Model get() {
    return provideModelContract();
  }

  public static LoginByCodeModelFactory create(
      LoginByCodeModule module, Provider<LoginByCodeModel> modelProvider) {
    return new LoginByCodeModelFactory(module, modelProvider);
  }

  /**
   * Because bindModel returns its argument, a null LoginByCodeModel ends up here as a
   * NullPointerException.
   */
  public LoginByCodeContract.Model provideModelContract() {
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
