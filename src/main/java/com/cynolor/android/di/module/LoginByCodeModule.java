/*
 * Keeps the LoginByCodeContract.View2 passed to the constructor, and gives same-package factories
 * access to it and a way to treat a LoginByCodeModel as LoginByCodeContract.Model.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.LoginByCodeContract;
import com.cynolor.android.mvp.model.LoginByCodeModel;

public class LoginByCodeModule {
    private LoginByCodeContract.View2 view;

    public LoginByCodeModule(LoginByCodeContract.View2 view) {
        this.view = view;
    }

    LoginByCodeContract.Model bindModel(LoginByCodeModel loginByCodeModel) {
        return loginByCodeModel;
    }

    LoginByCodeContract.View2 getView() {
        return this.view;
    }
}
