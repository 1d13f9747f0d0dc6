/*
 * Keeps the MessageCommentListContract.View2 passed to the constructor for getView, and binds
 * MineCommentMessageModel to the contract model type by returning the argument as is.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.MessageCommentListContract;
import com.cynolor.android.mvp.model.MineCommentMessageModel;

public class MineCommentMessageModule {
    private MessageCommentListContract.View2 view;

    public MineCommentMessageModule(MessageCommentListContract.View2 view) {
        this.view = view;
    }

    MessageCommentListContract.Model bindModel(MineCommentMessageModel mineCommentMessageModel) {
        return mineCommentMessageModel;
    }

    MessageCommentListContract.View2 getView() {
        return this.view;
    }
}
