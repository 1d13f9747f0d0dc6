/*
 * Supplies a NoteEditContract.Model by passing the provider's NoteEditModel through the module's
 * bindModel. A fresh provider lookup happens on every get call.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.NoteEditContract;
import com.cynolor.android.mvp.model.NoteEditModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NoteEditModelFactory implements Factory<NoteEditContract.Model> {
  private final NoteEditModule module;

  private final Provider<NoteEditModel> modelProvider;

  public NoteEditModelFactory(NoteEditModule module, Provider<NoteEditModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NoteEditContract.Model get() {
    return provideModelContract();
  }

  public static NoteEditModelFactory create(
      NoteEditModule module, Provider<NoteEditModel> modelProvider) {
    return new NoteEditModelFactory(module, modelProvider);
  }

  /**
   * Throws a NullPointerException with the message below if bindModel returns null.
   */
  public NoteEditContract.Model provideModelContract() {
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
