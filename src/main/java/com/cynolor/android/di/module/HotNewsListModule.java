/*
 * Stores the HotNewsContract view passed at construction, and binds a HotNewsListModel as the
 * contract Model by returning it directly.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.HotNewsContract;
import com.cynolor.android.mvp.model.HotNewsListModel;

public class HotNewsListModule {
    private HotNewsContract.View2 view;

    /**
     * 构建HotNewsListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public HotNewsListModule(HotNewsContract.View2 view) {
        this.view = view;
    }

    /**
     * 用于创建Presenter的需要参数,从而可以顺利创建Presenter
     */
    HotNewsContract.Model bindModel(HotNewsListModel model) {
        return model;
    }

    /**
     * Returns the constructor's view unchecked; HotNewsListViewFactory converts a null into a
     * NullPointerException.
     */
    HotNewsContract.View2 getView() {
        return this.view;
    }
}
