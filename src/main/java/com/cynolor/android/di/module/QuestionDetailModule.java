/*
 * Keeps the QuestionContract view given at construction for getView; bindModel only widens a
 * QuestionDetailModel to that contract's Model type.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.QuestionContract;
import com.cynolor.android.mvp.model.QuestionDetailModel;

public class QuestionDetailModule {
    private QuestionContract.View2 view;

    public QuestionDetailModule(QuestionContract.View2 view) {
        this.view = view;
    }

    QuestionContract.Model bindModel(QuestionDetailModel questionDetailModel) {
        return questionDetailModel;
    }

    QuestionContract.View2 getView() {
        return this.view;
    }
}
