/*
 * Stores the MessageReplyContract view given at construction and exposes it, plus an
 * AddPeriodicalCommentModel typed as MessageReplyContract.Model, for the two factories built on
 * this module.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.MessageReplyContract;
import com.cynolor.android.mvp.model.AddPeriodicalCommentModel;

public class AddPeriodicalCommentModule {
    private MessageReplyContract.View2 view;

    public AddPeriodicalCommentModule(MessageReplyContract.View2 view) {
        this.view = view;
    }

    MessageReplyContract.Model bindModel(AddPeriodicalCommentModel addPeriodicalCommentModel) {
        return addPeriodicalCommentModel;
    }

    MessageReplyContract.View2 getView() {
        return this.view;
    }
}
