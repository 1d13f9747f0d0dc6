/*
 * Keeps the view passed to its constructor and returns it from getView. bindModel only widens a
 * PeriodicalDetailModel to the contract's Model type, so the two factories in this package can
 * supply both sides.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.PeriodicalDetailContract;
import com.cynolor.android.mvp.model.PeriodicalDetailModel;

public class PeriodicalDetailModule {
    private PeriodicalDetailContract.View2 view;

    public PeriodicalDetailModule(PeriodicalDetailContract.View2 view) {
        this.view = view;
    }

    PeriodicalDetailContract.Model bindModel(PeriodicalDetailModel periodicalDetailModel) {
        return periodicalDetailModel;
    }

    PeriodicalDetailContract.View2 getView() {
        return this.view;
    }
}
