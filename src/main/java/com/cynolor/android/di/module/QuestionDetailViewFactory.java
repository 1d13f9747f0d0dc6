/*
 * Supplies the QuestionContract.View2 stored in a QuestionDetailModule, with get() delegating to
 * provideViewContract.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.QuestionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuestionDetailViewFactory implements Factory<QuestionContract.View2> {
  private final QuestionDetailModule module;

  public QuestionDetailViewFactory(QuestionDetailModule module) {
    this.module = module;
  }

  @Override
  public QuestionContract.View2 get() {
    return provideViewContract();
  }

  public static QuestionDetailViewFactory create(QuestionDetailModule module) {
    return new QuestionDetailViewFactory(module);
  }

  /**
   * Returns the same view object on every call; a module built with a null view fails here with
   * NullPointerException at lookup time.
   */
  public QuestionContract.View2 provideViewContract() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
