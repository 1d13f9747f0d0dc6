package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.c.j;

import javax.inject.Provider;

public final class NoteModel_Factory implements Factory<NoteModel> {
  private final Provider<j> repositoryManagerProvider;

  public NoteModel_Factory(Provider<j> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public NoteModel get() {
    return new NoteModel(repositoryManagerProvider.get());
  }

  public static NoteModel_Factory create(Provider<j> repositoryManagerProvider) {
    return new NoteModel_Factory(repositoryManagerProvider);
  }
}
