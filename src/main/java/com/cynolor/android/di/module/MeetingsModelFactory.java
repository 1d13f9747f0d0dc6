/*
 * Supplies MeetingListContract.Model by passing the MeetingsModel from modelProvider through
 * MeetingsModule.bindModel, which returns it untouched. Every get queries modelProvider afresh;
 * this factory stores no result of its own.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.MeetingListContract;
import com.cynolor.android.mvp.model.MeetingsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeetingsModelFactory implements Factory<MeetingListContract.Model> {
  private final MeetingsModule module;

  private final Provider<MeetingsModel> modelProvider;

  public MeetingsModelFactory(MeetingsModule module, Provider<MeetingsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MeetingListContract.Model get() {
    return provideModelContract();
  }

  public static MeetingsModelFactory create(
      MeetingsModule module, Provider<MeetingsModel> modelProvider) {
    return new MeetingsModelFactory(module, modelProvider);
  }

  /**
   * bindModel adds no check of its own, so a null MeetingsModel is caught here and raised as
   * NullPointerException.
   */
  public MeetingListContract.Model provideModelContract() {
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
