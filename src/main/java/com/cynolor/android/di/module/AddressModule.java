/*
 * Holds an AddressListContract view from its constructor and supplies it, plus an AddressModel
 * typed as AddressListContract.Model, to the address factories.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.AddressListContract;
import com.cynolor.android.mvp.model.AddressModel;

public class AddressModule {
    private AddressListContract.View2 view;

    public AddressModule(AddressListContract.View2 view) {
        this.view = view;
    }

    /**
     * Returns the model unchanged as the interface type.
     */
    AddressListContract.Model bindModel(AddressModel addressModel) {
        return addressModel;
    }

    AddressListContract.View2 getView() {
        return this.view;
    }
}
