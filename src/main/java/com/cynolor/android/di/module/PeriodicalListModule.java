/*
 * Keeps the view given at construction and returns it from getView. bindModel only widens a
 * PeriodicalListModel to the contract's Model type for the model factory.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.PeriodicalListContract;
import com.cynolor.android.mvp.model.PeriodicalListModel;

public class PeriodicalListModule {
    private PeriodicalListContract.View2 view;

    public PeriodicalListModule(PeriodicalListContract.View2 view) {
        this.view = view;
    }

    PeriodicalListContract.Model bindModel(PeriodicalListModel periodicalListModel) {
        return periodicalListModel;
    }

    PeriodicalListContract.View2 getView() {
        return this.view;
    }
}
