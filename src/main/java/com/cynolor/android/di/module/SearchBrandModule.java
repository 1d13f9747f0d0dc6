/*
 * Keeps the SearchBrandContract view given at construction for getView; bindModel only widens a
 * SearchBrandModel to that contract's Model type.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.SearchBrandContract;
import com.cynolor.android.mvp.model.SearchBrandModel;

public class SearchBrandModule {
    private SearchBrandContract.View2 view;

    public SearchBrandModule(SearchBrandContract.View2 view) {
        this.view = view;
    }

    SearchBrandContract.Model bindModel(SearchBrandModel searchBrandModel) {
        return searchBrandModel;
    }

    SearchBrandContract.View2 getView() {
        return this.view;
    }
}
