/*
 * Carries the UserInfoContract view supplied at construction, and binds an EditUserInfoModel as
 * the contract Model by returning it unchanged.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.UserInfoContract;
import com.cynolor.android.mvp.model.EditUserInfoModel;

public class EditUserInfoModule {
    private UserInfoContract.View2 view;

    /**
     * 构建EditUserInfoModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public EditUserInfoModule(UserInfoContract.View2 view) {
        this.view = view;
    }

    /**
     * 用于创建Presenter的需要参数,从而可以顺利创建Presenter
     */
    UserInfoContract.Model bindModel(EditUserInfoModel model) {
        return model;
    }

    /**
     * Gives back the constructor's view with no check; EditUserInfoViewFactory turns a null here
     * into a NullPointerException.
     */
    UserInfoContract.View2 getView() {
        return this.view;
    }

}
