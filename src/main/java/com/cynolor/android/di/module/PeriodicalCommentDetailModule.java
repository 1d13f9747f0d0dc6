/*
 * Keeps the AddCommentContract.View2 handed to its constructor for getView, and binds
 * PeriodicalCommentDetailModel to the AddCommentContract model by returning the argument
 * unchanged.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.AddCommentContract;
import com.cynolor.android.mvp.model.PeriodicalCommentDetailModel;

public class PeriodicalCommentDetailModule {
    private AddCommentContract.View2 view;

    public PeriodicalCommentDetailModule(AddCommentContract.View2 view) {
        this.view = view;
    }

    AddCommentContract.Model bindModel(PeriodicalCommentDetailModel periodicalCommentDetailModel) {
        return periodicalCommentDetailModel;
    }

    AddCommentContract.View2 getView() {
        return this.view;
    }
}
