/*
 * Stores the AskRefreshContract.View2 from its constructor for getView, and binds
 * MineTranspondAskModel to the contract model by returning it unchanged.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.AskRefreshContract;
import com.cynolor.android.mvp.model.MineTranspondAskModel;

public class MineTranspondAskModule {
    private AskRefreshContract.View2 view;

    public MineTranspondAskModule(AskRefreshContract.View2 view) {
        this.view = view;
    }

    AskRefreshContract.Model bindModel(MineTranspondAskModel mineTranspondAskModel) {
        return mineTranspondAskModel;
    }

    AskRefreshContract.View2 getView() {
        return this.view;
    }
}
