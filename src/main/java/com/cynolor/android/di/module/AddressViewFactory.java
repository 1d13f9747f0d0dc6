/*
 * Gives out the AddressListContract view stored in AddressModule, via get() or provideView().
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.AddressListContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressViewFactory implements Factory<AddressListContract.View2> {
    private final AddressModule module;

    public AddressViewFactory(AddressModule addressModule) {
        this.module = addressModule;
    }

    public static AddressViewFactory create(AddressModule addressModule) {
        return new AddressViewFactory(addressModule);
    }

    public AddressListContract.View2 provideView() {
        // The same view object comes back on each call; a null view from the module makes
        // checkNotNull throw a NullPointerException.
        return Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AddressListContract.View2 get() {
        return provideView();
    }
}
