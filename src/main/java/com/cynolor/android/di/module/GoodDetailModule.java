/*
 * Stores the GoodDetailContract view handed to the constructor, and binds a GoodDetailModel as the
 * contract Model by returning it unchanged.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.GoodDetailContract;
import com.cynolor.android.mvp.model.GoodDetailModel;

public class GoodDetailModule {

    private GoodDetailContract.View2 view;

    /**
     * 构建GoodDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public GoodDetailModule(GoodDetailContract.View2 view) {
        this.view = view;
    }

    /**
     * 用于创建Presenter的需要参数,从而可以顺利创建Presenter
     */
    GoodDetailContract.Model bindModel(GoodDetailModel model) {
        return model;
    }

    /**
     * Returns the constructor's view as given; GoodDetailViewFactory turns a null here into a
     * NullPointerException.
     */
    GoodDetailContract.View2 getView() {
        return this.view;
    }

}
