/*
 * Supplies the ResourceListContract.View2 stored in a ResourceListModule, with get() delegating to
 * provideViewContract.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.ResourceListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourceListViewFactory implements Factory<ResourceListContract.View2> {
  private final ResourceListModule module;

  public ResourceListViewFactory(ResourceListModule module) {
    this.module = module;
  }

  @Override
  public ResourceListContract.View2 get() {
    return provideViewContract();
  }

  public static ResourceListViewFactory create(ResourceListModule module) {
    return new ResourceListViewFactory(module);
  }

  /**
   * Returns the same view object on every call; a module built with a null view fails here with
   * NullPointerException at lookup time.
   */
  public ResourceListContract.View2 provideViewContract() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
