/*
 * Stores the NewsContract.View2 passed in for getView, and returns a NewsListModel unchanged as
 * the contract model.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.NewsContract;
import com.cynolor.android.mvp.model.NewsListModel;

public class NewsListModule {
    private NewsContract.View2 view;

    public NewsListModule(NewsContract.View2 view) {
        this.view = view;
    }

    NewsContract.Model bindModel(NewsListModel newsListModel) {
        return newsListModel;
    }

    NewsContract.View2 getView() {
        return this.view;
    }
}
