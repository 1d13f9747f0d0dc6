/*
 * Keeps the AddressEditContract view given at construction and offers it, together with an
 * AddressEditModel exposed as AddressEditContract.Model, to the edit factories.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.AddressEditContract;
import com.cynolor.android.mvp.model.AddressEditModel;

public class AddressEditModule {
    private AddressEditContract.View2 view;

    public AddressEditModule(AddressEditContract.View2 view) {
        this.view = view;
    }

    /**
     * Returns the argument itself, typed as the contract's Model.
     */
    AddressEditContract.Model bindModel(AddressEditModel addressEditModel) {
        return addressEditModel;
    }

    AddressEditContract.View2 getView() {
        return this.view;
    }
}
