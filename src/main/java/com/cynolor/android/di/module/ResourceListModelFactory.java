/*
 * Supplies a ResourceListContract.Model: get() takes a ResourceListModel from the injected
 * provider and passes it through ResourceListModule.bindModel, which returns that same object
 * typed as the contract interface.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.ResourceListContract;
import com.cynolor.android.mvp.model.ResourceListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourceListModelFactory implements Factory<ResourceListContract.Model> {
  private final ResourceListModule module;

  private final Provider<ResourceListModel> modelProvider;

  public ResourceListModelFactory(ResourceListModule module, Provider<ResourceListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ResourceListContract.Model get() {
    return provideModelContract();
  }

  public static ResourceListModelFactory create(
      ResourceListModule module, Provider<ResourceListModel> modelProvider) {
    return new ResourceListModelFactory(module, modelProvider);
  }

  /**
   * The provider is consulted on each call, so reuse of one model depends on that provider; a null
   * result throws NullPointerException with the message below.
   */
  public ResourceListContract.Model provideModelContract() {
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
