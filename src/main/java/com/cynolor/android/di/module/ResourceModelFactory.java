/*
 * Supplies a ResourceDetailContract.Model: get() takes a ResourceModel from the injected provider
 * and passes it through ResourceModule.bindModel, which returns that same object typed as the
 * contract interface.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.ResourceDetailContract;
import com.cynolor.android.mvp.model.ResourceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourceModelFactory implements Factory<ResourceDetailContract.Model> {
  private final ResourceModule module;

  private final Provider<ResourceModel> modelProvider;

  public ResourceModelFactory(ResourceModule module, Provider<ResourceModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ResourceDetailContract.Model get() {
    return provideModelContract();
  }

  public static ResourceModelFactory create(
      ResourceModule module, Provider<ResourceModel> modelProvider) {
    return new ResourceModelFactory(module, modelProvider);
  }

  /**
   * The provider is asked again on every call, so reuse depends on it; a null result throws
   * NullPointerException with the message below.
   */
  public ResourceDetailContract.Model provideModelContract() {
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
