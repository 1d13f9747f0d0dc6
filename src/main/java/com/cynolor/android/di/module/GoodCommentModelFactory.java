/*
 * Adapts a GoodCommentModel provider into a GoodCommentsContract Model provider: each get fetches
 * a model and runs it through GoodCommentModule.bindModel.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.GoodCommentsContract;
import com.cynolor.android.mvp.model.GoodCommentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodCommentModelFactory implements Factory<GoodCommentsContract.Model> {
  private final GoodCommentModule module;

  private final Provider<GoodCommentModel> modelProvider;

  public GoodCommentModelFactory(
      GoodCommentModule module, Provider<GoodCommentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GoodCommentsContract.Model get() {
    return provideModelContract();
  }

  public static GoodCommentModelFactory create(
      GoodCommentModule module, Provider<GoodCommentModel> modelProvider) {
    return new GoodCommentModelFactory(module, modelProvider);
  }

  /**
   * Calls modelProvider.get() every time, so whether instances repeat depends on that provider. A
   * null from bindModel raises NullPointerException with the message shown rather than passing
   * null on.
   */
  public GoodCommentsContract.Model provideModelContract() {
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
