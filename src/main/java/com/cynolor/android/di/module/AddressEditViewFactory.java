/*
 * Returns the AddressEditContract view that AddressEditModule was built with, through get() or
 * provideView().
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.AddressEditContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressEditViewFactory implements Factory<AddressEditContract.View2> {
    private final AddressEditModule module;

    public AddressEditViewFactory(AddressEditModule addressEditModule) {
        this.module = addressEditModule;
    }

    public static AddressEditViewFactory create(AddressEditModule addressEditModule) {
        return new AddressEditViewFactory(addressEditModule);
    }

    public AddressEditContract.View2 provideView() {
        // Every call yields that same stored view; checkNotNull turns a null view into a
        // NullPointerException with the message shown.
        return Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AddressEditContract.View2 get() {
        return provideView();
    }
}
