/*
 * Supplies a SystemMessageContract.Model on demand. A SystemMsgModel is fetched from modelProvider
 * and handed to SystemMsgModule.bindModel, which returns it unchanged but typed as the contract.
 * The constructor and create are interchangeable ways to build the factory, and get forwards to
 * provideModelContract.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.SystemMessageContract;
import com.cynolor.android.mvp.model.SystemMsgModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemMsgModelFactory implements Factory<SystemMessageContract.Model> {
  private final SystemMsgModule module;

  private final Provider<SystemMsgModel> modelProvider;

  public SystemMsgModelFactory(SystemMsgModule module, Provider<SystemMsgModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SystemMessageContract.Model get() {
    return provideModelContract();
  }

  public static SystemMsgModelFactory create(
      SystemMsgModule module, Provider<SystemMsgModel> modelProvider) {
    return new SystemMsgModelFactory(module, modelProvider);
  }

  public SystemMessageContract.Model provideModelContract() {
    // No result is cached, so modelProvider is queried on every call; a null coming back from
    // bindModel makes checkNotNull throw NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
