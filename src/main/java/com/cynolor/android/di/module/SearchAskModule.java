/*
 * Keeps the AskListContract view given at construction for getView; bindModel only widens a
 * SearchAskModel to that contract's Model type.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.AskListContract;
import com.cynolor.android.mvp.model.SearchAskModel;

public class SearchAskModule {
    private AskListContract.View2 view;

    public SearchAskModule(AskListContract.View2 view) {
        this.view = view;
    }

    AskListContract.Model bindModel(SearchAskModel searchAskModel) {
        return searchAskModel;
    }

    AskListContract.View2 getView() {
        return this.view;
    }
}
