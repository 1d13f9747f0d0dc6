/*
 * Keeps the MessageDetailContract.View2 handed to its constructor for getView, and binds
 * MineTranspondMessageModel to the contract model type by returning the argument unchanged.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.MessageDetailContract;
import com.cynolor.android.mvp.model.MineTranspondMessageModel;

public class MineTranspondMessageModule {
    private MessageDetailContract.View2 view;

    public MineTranspondMessageModule(MessageDetailContract.View2 view) {
        this.view = view;
    }

    MessageDetailContract.Model bindModel(MineTranspondMessageModel mineTranspondMessageModel) {
        return mineTranspondMessageModel;
    }

    MessageDetailContract.View2 getView() {
        return this.view;
    }
}
