/*
 * Supplies AddressEditContract.Model: providePresenter() gets an AddressEditModel from the
 * injected provider, routes it through AddressEditModule.bindModel and null-checks the result;
 * get() simply calls providePresenter().
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.AddressEditContract;
import com.cynolor.android.mvp.model.AddressEditModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AddressEditPresenterFactory implements Factory<AddressEditContract.Model> {
    private final AddressEditModule module;
    private final Provider<AddressEditModel> modelProvider;

    public AddressEditPresenterFactory(AddressEditModule addressEditModule, Provider<AddressEditModel> provider) {
        this.module = addressEditModule;
        this.modelProvider = provider;
    }

    public static AddressEditPresenterFactory create(AddressEditModule addressEditModule, Provider<AddressEditModel> provider) {
        return new AddressEditPresenterFactory(addressEditModule, provider);
    }

    public AddressEditContract.Model providePresenter() {
        // The provider is consulted on every call, so this factory keeps no instance of its own; a
        // null model triggers a NullPointerException from checkNotNull.
        return Preconditions.checkNotNull(this.module.bindModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AddressEditContract.Model get() {
        return providePresenter();
    }
}
