/*
 * Holds the GoodSearchContract view supplied at construction, and binds a GoodSearchModel as the
 * contract Model by returning it as passed.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.GoodSearchContract;
import com.cynolor.android.mvp.model.GoodSearchModel;

public class GoodSearchModule {
    private GoodSearchContract.View2 view;

    /**
     * 构建GoodSearchModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public GoodSearchModule(GoodSearchContract.View2 view) {
        this.view = view;
    }

    /**
     * 用于创建Presenter的需要参数,从而可以顺利创建Presenter
     */
    GoodSearchContract.Model bindModel(GoodSearchModel model) {
        return model;
    }

    /**
     * Hands back the stored view without a check; GoodSearchViewFactory rejects null with
     * NullPointerException.
     */
    GoodSearchContract.View2 getView() {
        return this.view;
    }
}
