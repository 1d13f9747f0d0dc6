/*
 * Provides AddressListContract.Model by fetching an AddressModel from the provider and returning
 * it through AddressModule.bindModel; get() delegates to providePresenter().
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.AddressListContract;
import com.cynolor.android.mvp.model.AddressModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AddressPresenterFactory implements Factory<AddressListContract.Model> {
    private final AddressModule module;
    private final Provider<AddressModel> modelProvider;

    public AddressPresenterFactory(AddressModule addressModule, Provider<AddressModel> provider) {
        this.module = addressModule;
        this.modelProvider = provider;
    }

    public static AddressPresenterFactory create(AddressModule addressModule, Provider<AddressModel> provider) {
        return new AddressPresenterFactory(addressModule, provider);
    }

    public AddressListContract.Model providePresenter() {
        // Nothing is cached, so each call reaches the provider again; if the bound model is null,
        // checkNotNull throws a NullPointerException.
        return Preconditions.checkNotNull(this.module.bindModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AddressListContract.Model get() {
        return providePresenter();
    }
}
