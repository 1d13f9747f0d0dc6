/*
 * Stores the CommentContract.View2 passed to the constructor for getView, and returns a
 * PeriodicalCommentModel unchanged as the contract model.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.CommentContract;
import com.cynolor.android.mvp.model.PeriodicalCommentModel;

public class PeriodicalCommentModule {
    private CommentContract.View2 view;

    public PeriodicalCommentModule(CommentContract.View2 view) {
        this.view = view;
    }

    CommentContract.Model bindModel(PeriodicalCommentModel periodicalCommentModel) {
        return periodicalCommentModel;
    }

    CommentContract.View2 getView() {
        return this.view;
    }
}
