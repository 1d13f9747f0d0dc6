/*
 * Stores the PaperDetailContract.View2 passed to the constructor for getView, and binds
 * PaperDetailModel to the contract model by returning it as is.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.PaperDetailContract;
import com.cynolor.android.mvp.model.PaperDetailModel;

public class PaperDetailModule {
    private PaperDetailContract.View2 view;

    public PaperDetailModule(PaperDetailContract.View2 view) {
        this.view = view;
    }

    PaperDetailContract.Model bindModel(PaperDetailModel paperDetailModel) {
        return paperDetailModel;
    }

    PaperDetailContract.View2 getView() {
        return this.view;
    }
}
