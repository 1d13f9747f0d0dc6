/*
 * Keeps the HomeContract view given to the constructor, and binds a HomeModel as the contract
 * Model by returning it unchanged.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.HomeContract;
import com.cynolor.android.mvp.model.HomeModel;

public class HomeModule {
    private HomeContract.View2 view;

    /**
     * 构建HomeModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public HomeModule(HomeContract.View2 view) {
        this.view = view;
    }

    /**
     * 用于创建Presenter的需要参数,从而可以顺利创建Presenter
     */
    HomeContract.Model bindModel(HomeModel model) {
        return model;
    }

    /**
     * Returns the stored view without checking it; HomeViewFactory rejects a null value.
     */
    HomeContract.View2 getView() {
        return this.view;
    }
}
