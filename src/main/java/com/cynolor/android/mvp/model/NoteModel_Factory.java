/*
 * Dagger factory for NoteModel: create wraps the provider, and get builds the model.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class NoteModel_Factory implements Factory<NoteModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public NoteModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public NoteModel get() {
    // Builds a new model per call, fetching the manager from the provider each time.
    return new NoteModel(repositoryManagerProvider.get());
  }

  public static NoteModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new NoteModel_Factory(repositoryManagerProvider);
  }
}
