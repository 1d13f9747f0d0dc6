/*
 * Holds the AddUserInfoContract view given to its constructor and supplies it, plus an
 * AddUserInfoModel typed as AddUserInfoContract.Model, to the module's two factories.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.AddUserInfoContract;
import com.cynolor.android.mvp.model.AddUserInfoModel;

public class AddUserInfoModule {
    private AddUserInfoContract.View2 view;

    public AddUserInfoModule(AddUserInfoContract.View2 view) {
        this.view = view;
    }

    /**
     * Passes the model straight back; only its static type changes.
     */
    AddUserInfoContract.Model bindModel(AddUserInfoModel addUserInfoModel) {
        return addUserInfoModel;
    }

    AddUserInfoContract.View2 getView() {
        return this.view;
    }
}
