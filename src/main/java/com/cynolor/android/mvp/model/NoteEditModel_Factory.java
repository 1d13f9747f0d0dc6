/*
 * Dagger factory for NoteEditModel: create holds the manager provider, and get creates the model.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class NoteEditModel_Factory implements Factory<NoteEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public NoteEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public NoteEditModel get() {
    // Every call yields a new model built from a manager just fetched from the provider.
    return new NoteEditModel(repositoryManagerProvider.get());
  }

  public static NoteEditModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new NoteEditModel_Factory(repositoryManagerProvider);
  }
}
