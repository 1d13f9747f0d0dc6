/*
 * Keeps the PaperListContract.View2 from its constructor for getView, and returns a PaperListModel
 * unchanged as the contract model.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.PaperListContract;
import com.cynolor.android.mvp.model.PaperListModel;

public class PaperListModule {
    private PaperListContract.View2 view;

    public PaperListModule(PaperListContract.View2 view) {
        this.view = view;
    }

    PaperListContract.Model bindModel(PaperListModel paperListModel) {
        return paperListModel;
    }

    PaperListContract.View2 getView() {
        return this.view;
    }
}
