/*
 * Supplies AddContactContract.Model by taking a ContactUsModel from modelProvider and passing it
 * through ContactUsModule.bindModel, which returns it as is. Each get asks modelProvider again;
 * this class holds no cached value.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.AddContactContract;
import com.cynolor.android.mvp.model.ContactUsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactUsModelFactory implements Factory<AddContactContract.Model> {
  private final ContactUsModule module;

  private final Provider<ContactUsModel> modelProvider;

  public ContactUsModelFactory(ContactUsModule module, Provider<ContactUsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddContactContract.Model get() {
    return provideModelContract();
  }

  public static ContactUsModelFactory create(
      ContactUsModule module, Provider<ContactUsModel> modelProvider) {
    return new ContactUsModelFactory(module, modelProvider);
  }

  /**
   * A null ContactUsModel passes straight through bindModel and is rejected here with
   * NullPointerException.
   */
  public AddContactContract.Model provideModelContract() {
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
