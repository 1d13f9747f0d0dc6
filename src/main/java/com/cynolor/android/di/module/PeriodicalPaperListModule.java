/*
 * Keeps the PaperGridContract view given at construction for getView; bindModel only widens a
 * PeriodicalPaperListModel to that contract's Model type.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.PaperGridContract;
import com.cynolor.android.mvp.model.PeriodicalPaperListModel;

public class PeriodicalPaperListModule {
    private PaperGridContract.View2 view;

    public PeriodicalPaperListModule(PaperGridContract.View2 view) {
        this.view = view;
    }

    PaperGridContract.Model bindModel(PeriodicalPaperListModel periodicalPaperListModel) {
        return periodicalPaperListModel;
    }

    PaperGridContract.View2 getView() {
        return this.view;
    }
}
