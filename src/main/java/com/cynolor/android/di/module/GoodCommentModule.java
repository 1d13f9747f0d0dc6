/*
 * Keeps the GoodCommentsContract view passed to the constructor and binds a GoodCommentModel as
 * the contract Model by returning it as is.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.GoodCommentsContract;
import com.cynolor.android.mvp.model.GoodCommentModel;

public class GoodCommentModule {

    private GoodCommentsContract.View2 view;

    /**
     * 构建GoodCommentModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public GoodCommentModule(GoodCommentsContract.View2 view) {
        this.view = view;
    }

    /**
     * 用于创建Presenter的需要参数,从而可以顺利创建Presenter
     */
    GoodCommentsContract.Model bindModel(GoodCommentModel model) {
        return model;
    }

    /**
     * Returns the stored view without checking it; GoodCommentViewFactory rejects a null result
     * with NullPointerException.
     */
    GoodCommentsContract.View2 getView() {
        return this.view;
    }

}
