/*
 * Stores the PaperPageContract.View2 given at construction for getView, and binds
 * PaperRecommandListModel to the PaperPageContract model by returning it unchanged.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.PaperPageContract;
import com.cynolor.android.mvp.model.PaperRecommandListModel;

public class PaperRecommandListModule {
    private PaperPageContract.View2 view;

    public PaperRecommandListModule(PaperPageContract.View2 view) {
        this.view = view;
    }

    PaperPageContract.Model bindModel(PaperRecommandListModel paperRecommandListModel) {
        return paperRecommandListModel;
    }

    PaperPageContract.View2 getView() {
        return this.view;
    }
}
