/*
 * Turns an EditUserInfoModel provider into a provider of the UserInfoContract Model by passing
 * each model through EditUserInfoModule.bindModel.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.UserInfoContract;
import com.cynolor.android.mvp.model.EditUserInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditUserInfoModelFactory implements Factory<UserInfoContract.Model> {
  private final EditUserInfoModule module;

  private final Provider<EditUserInfoModel> modelProvider;

  public EditUserInfoModelFactory(
      EditUserInfoModule module, Provider<EditUserInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserInfoContract.Model get() {
    return provideModelContract();
  }

  public static EditUserInfoModelFactory create(
      EditUserInfoModule module, Provider<EditUserInfoModel> modelProvider) {
    return new EditUserInfoModelFactory(module, modelProvider);
  }

  /**
   * On every call, takes a model from modelProvider, lets the module convert it, and throws
   * NullPointerException with the given message if the result is null. Caching, if any, comes from
   * modelProvider or from a wrapper around this factory.
   */
  public UserInfoContract.Model provideModelContract() {
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
