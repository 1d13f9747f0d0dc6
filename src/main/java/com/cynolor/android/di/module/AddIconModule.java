/*
 * Keeps the MineShareContract view passed to its constructor and hands it out, along with an
 * AddIconModel typed as the contract's Model.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.MineShareContract;
import com.cynolor.android.mvp.model.AddIconModel;

public class AddIconModule {
    private MineShareContract.View2 view;

    public AddIconModule(MineShareContract.View2 view) {
        this.view = view;
    }

    /**
     * Returns its argument unchanged; the only effect is the widening to the interface type.
     */
    MineShareContract.Model bindModel(AddIconModel addIconModel) {
        return addIconModel;
    }

    MineShareContract.View2 getView() {
        return this.view;
    }
}
