/*
 * Keeps the NewsContract view given at construction for getView; bindModel only widens a
 * SearchNewsModel to that contract's Model type.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.NewsContract;
import com.cynolor.android.mvp.model.SearchNewsModel;

public class SearchNewsModule {
    private NewsContract.View2 view;

    public SearchNewsModule(NewsContract.View2 view) {
        this.view = view;
    }

    NewsContract.Model bindModel(SearchNewsModel searchNewsModel) {
        return searchNewsModel;
    }

    NewsContract.View2 getView() {
        return this.view;
    }
}
