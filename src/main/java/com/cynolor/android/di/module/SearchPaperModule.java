/*
 * Keeps the PaperListContract view given at construction for getView; bindModel only widens a
 * SearchPaperModel to that contract's Model type.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.PaperListContract;
import com.cynolor.android.mvp.model.SearchPaperModel;

public class SearchPaperModule {
    private PaperListContract.View2 view;

    public SearchPaperModule(PaperListContract.View2 view) {
        this.view = view;
    }

    PaperListContract.Model bindModel(SearchPaperModel searchPaperModel) {
        return searchPaperModel;
    }

    PaperListContract.View2 getView() {
        return this.view;
    }
}
