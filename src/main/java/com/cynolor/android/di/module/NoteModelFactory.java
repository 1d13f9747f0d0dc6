/*
 * Supplies a NoteContract.Model by passing the provider's NoteModel through the module's
 * bindModel, asking the provider again on each get.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.NoteContract;
import com.cynolor.android.mvp.model.NoteModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NoteModelFactory implements Factory<NoteContract.Model> {
  private final NoteModule module;

  private final Provider<NoteModel> modelProvider;

  public NoteModelFactory(NoteModule module, Provider<NoteModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NoteContract.Model get() {
    return provideModelContract();
  }

  public static NoteModelFactory create(
      NoteModule module, Provider<NoteModel> modelProvider) {
    return new NoteModelFactory(module, modelProvider);
  }

  /**
   * Throws a NullPointerException with the message below when the bound model is null.
   */
  public NoteContract.Model provideModelContract() {
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
