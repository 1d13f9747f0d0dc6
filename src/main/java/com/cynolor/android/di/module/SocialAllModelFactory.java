/*
 * Supplies a MessageListContract.Model on request. It fetches a SocialAllModel from modelProvider
 * and sends it through SocialAllModule.bindModel, which returns that same object typed as the list
 * contract. Both the constructor and the static create method produce the factory, and get simply
 * calls provideModelContract.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.MessageListContract;
import com.cynolor.android.mvp.model.SocialAllModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialAllModelFactory implements Factory<MessageListContract.Model> {
  private final SocialAllModule module;

  private final Provider<SocialAllModel> modelProvider;

  public SocialAllModelFactory(SocialAllModule module, Provider<SocialAllModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MessageListContract.Model get() {
    return provideModelContract();
  }

  public static SocialAllModelFactory create(
      SocialAllModule module, Provider<SocialAllModel> modelProvider) {
    return new SocialAllModelFactory(module, modelProvider);
  }

  public MessageListContract.Model provideModelContract() {
    // Calls modelProvider again each time with no caching; a null from bindModel makes
    // checkNotNull throw NullPointerException with the message shown below.
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
