/*
 * Supplies a MessageDetailContract.Model by asking the provider for a MineTranspondMessageModel
 * and passing it through the module's bindModel. Both collaborators are fixed at construction, and
 * each get call repeats the provider lookup.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.MessageDetailContract;
import com.cynolor.android.mvp.model.MineTranspondMessageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineTranspondMessageModelFactory implements Factory<MessageDetailContract.Model> {
  private final MineTranspondMessageModule module;

  private final Provider<MineTranspondMessageModel> modelProvider;

  public MineTranspondMessageModelFactory(MineTranspondMessageModule module, Provider<MineTranspondMessageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MessageDetailContract.Model get() {
    return provideModelContract();
  }

  /**
   * Static route to the constructor with no argument checks; a null module or provider surfaces
   * only when get runs.
   */
  public static MineTranspondMessageModelFactory create(
      MineTranspondMessageModule module, Provider<MineTranspondMessageModel> modelProvider) {
    return new MineTranspondMessageModelFactory(module, modelProvider);
  }

  /**
   * Throws a NullPointerException with the message below when the bound model is null.
   */
  public MessageDetailContract.Model provideModelContract() {
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
