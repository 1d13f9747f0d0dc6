/*
 * Keeps the UserMessageContract.View2 given to the constructor, and lets factories in this package
 * read it back and present a MineAddMessageModel as UserMessageContract.Model.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.UserMessageContract;
import com.cynolor.android.mvp.model.MineAddMessageModel;

public class MineAddMessageModule {
    private UserMessageContract.View2 view;

    public MineAddMessageModule(UserMessageContract.View2 view) {
        this.view = view;
    }

    UserMessageContract.Model bindModel(MineAddMessageModel mineAddMessageModel) {
        return mineAddMessageModel;
    }

    UserMessageContract.View2 getView() {
        return this.view;
    }
}
