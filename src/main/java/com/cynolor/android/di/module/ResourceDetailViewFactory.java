/*
 * Supplies the ResourceDetailContract.View2 stored in a ResourceModule, with get() delegating to
 * provideViewContract.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.ResourceDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourceDetailViewFactory implements Factory<ResourceDetailContract.View2> {
  private final ResourceModule module;

  public ResourceDetailViewFactory(ResourceModule module) {
    this.module = module;
  }

  @Override
  public ResourceDetailContract.View2 get() {
    return provideViewContract();
  }

  public static ResourceDetailViewFactory create(ResourceModule module) {
    return new ResourceDetailViewFactory(module);
  }

  /**
   * Returns the same view object on every call; a module built with a null view fails here with
   * NullPointerException at lookup time.
   */
  public ResourceDetailContract.View2 provideViewContract() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
