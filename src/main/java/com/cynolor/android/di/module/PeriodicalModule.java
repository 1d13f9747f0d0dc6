/*
 * Keeps the PaperCollectContract view given at construction for getView; bindModel only widens a
 * PeriodicalModel to that contract's Model type.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.PaperCollectContract;
import com.cynolor.android.mvp.model.PeriodicalModel;

public class PeriodicalModule {
    private PaperCollectContract.View2 view;

    public PeriodicalModule(PaperCollectContract.View2 view) {
        this.view = view;
    }

    PaperCollectContract.Model bindModel(PeriodicalModel periodicalModel) {
        return periodicalModel;
    }

    PaperCollectContract.View2 getView() {
        return this.view;
    }
}
