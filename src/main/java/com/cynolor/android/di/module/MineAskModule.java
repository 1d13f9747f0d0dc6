/*
 * Holds the AskFeedContract.View2 from the constructor, and lets same-package factories return it
 * and treat a MineAskModel as AskFeedContract.Model.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.AskFeedContract;
import com.cynolor.android.mvp.model.MineAskModel;

public class MineAskModule {
    private AskFeedContract.View2 view;

    public MineAskModule(AskFeedContract.View2 view) {
        this.view = view;
    }

    AskFeedContract.Model bindModel(MineAskModel mineAskModel) {
        return mineAskModel;
    }

    AskFeedContract.View2 getView() {
        return this.view;
    }
}
