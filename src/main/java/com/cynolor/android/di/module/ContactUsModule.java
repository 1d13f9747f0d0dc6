/*
 * Stores the contact view passed at construction and exposes it, plus an identity binding that
 * returns a ContactUsModel typed as the contract Model.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.AddContactContract;
import com.cynolor.android.mvp.model.ContactUsModel;

public class ContactUsModule {
    private AddContactContract.View2 view;

    /**
     * 构建ContactUsModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public ContactUsModule(AddContactContract.View2 view) {
        this.view = view;
    }

    /**
     * 用于创建Presenter的需要参数,从而可以顺利创建Presenter
     */
    AddContactContract.Model bindModel(ContactUsModel model) {
        return model;
    }

    /**
     * Returns the stored view as given; the constructor does no null check, so a null view comes
     * back as null.
     */
    AddContactContract.View2 getView() {
        return this.view;
    }
}
