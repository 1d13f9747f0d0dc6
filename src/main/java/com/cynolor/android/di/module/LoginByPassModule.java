/*
 * Stores the LoginByPasswordContract.View2 given at construction, and lets factories in this
 * package read it back and expose a LoginByPassModel as LoginByPasswordContract.Model.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.LoginByPasswordContract;
import com.cynolor.android.mvp.model.LoginByPassModel;

public class LoginByPassModule {
    private LoginByPasswordContract.View2 view;

    public LoginByPassModule(LoginByPasswordContract.View2 view) {
        this.view = view;
    }

    LoginByPasswordContract.Model bindModel(LoginByPassModel loginByPassModel) {
        return loginByPassModel;
    }

    LoginByPasswordContract.View2 getView() {
        return this.view;
    }
}
