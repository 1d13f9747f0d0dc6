/*
 * Supplies a QuestionContract.Model: get() takes a QuestionDetailModel from the injected provider
 * and passes it through QuestionDetailModule.bindModel, which returns that same object typed as
 * the contract interface.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.QuestionContract;
import com.cynolor.android.mvp.model.QuestionDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuestionDetailModelFactory implements Factory<QuestionContract.Model> {
  private final QuestionDetailModule module;

  private final Provider<QuestionDetailModel> modelProvider;

  public QuestionDetailModelFactory(QuestionDetailModule module, Provider<QuestionDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public QuestionContract.Model get() {
    return provideModelContract();
  }

  public static QuestionDetailModelFactory create(
      QuestionDetailModule module, Provider<QuestionDetailModel> modelProvider) {
    return new QuestionDetailModelFactory(module, modelProvider);
  }

  /**
   * The provider is asked again on each call, so reuse of one model depends on that provider; a
   * null result throws NullPointerException with the message below.
   */
  public QuestionContract.Model provideModelContract() {
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
