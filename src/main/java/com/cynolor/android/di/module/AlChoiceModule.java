/*
 * Stores the AlChoiceListContract view given at construction and exposes it, along with an
 * AlChoiceModel typed as AlChoiceListContract.Model, for the AlChoice factories.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.AlChoiceListContract;
import com.cynolor.android.mvp.model.AlChoiceModel;

public class AlChoiceModule {
    private AlChoiceListContract.View2 view;

    public AlChoiceModule(AlChoiceListContract.View2 view) {
        this.view = view;
    }

    /**
     * Returns its argument unchanged, seen through the Model interface.
     */
    AlChoiceListContract.Model bindModel(AlChoiceModel alChoiceModel) {
        return alChoiceModel;
    }

    AlChoiceListContract.View2 getView() {
        return this.view;
    }
}
