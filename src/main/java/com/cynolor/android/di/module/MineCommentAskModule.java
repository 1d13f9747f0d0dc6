/*
 * Holds the AskCommentContract.View2 given at construction and hands it back later, plus a binding
 * that returns a MineCommentAskModel unchanged as the contract model.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.AskCommentContract;
import com.cynolor.android.mvp.model.MineCommentAskModel;

public class MineCommentAskModule {
    private AskCommentContract.View2 view;

    public MineCommentAskModule(AskCommentContract.View2 view) {
        this.view = view;
    }

    AskCommentContract.Model bindModel(MineCommentAskModel mineCommentAskModel) {
        return mineCommentAskModel;
    }

    AskCommentContract.View2 getView() {
        return this.view;
    }
}
