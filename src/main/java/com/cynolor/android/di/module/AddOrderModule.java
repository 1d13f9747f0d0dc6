/*
 * Holds the AddressContract.View2 given at construction, and lets factories in this package expose
 * it and present an AddOrderModel as AddressContract.Model.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.AddressContract;
import com.cynolor.android.mvp.model.AddOrderModel;

public class AddOrderModule {
    private AddressContract.View2 view;

    public AddOrderModule(AddressContract.View2 view) {
        this.view = view;
    }

    AddressContract.Model bindModel(AddOrderModel addOrderModel) {
        return addOrderModel;
    }

    AddressContract.View2 getView() {
        return this.view;
    }
}
