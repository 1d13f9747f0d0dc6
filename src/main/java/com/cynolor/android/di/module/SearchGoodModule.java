/*
 * Keeps the SearchGoodsContract view given at construction for getView; bindModel only widens a
 * SearchGoodModel to that contract's Model type.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.SearchGoodsContract;
import com.cynolor.android.mvp.model.SearchGoodModel;

public class SearchGoodModule {
    private SearchGoodsContract.View2 view;

    public SearchGoodModule(SearchGoodsContract.View2 view) {
        this.view = view;
    }

    SearchGoodsContract.Model bindModel(SearchGoodModel searchGoodModel) {
        return searchGoodModel;
    }

    SearchGoodsContract.View2 getView() {
        return this.view;
    }
}
