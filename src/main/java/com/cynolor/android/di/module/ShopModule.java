/*
 * Stores the GoodCategoryContract.View2 given at construction and maps a ShopModel onto the
 * GoodCategoryContract.Model contract unchanged; ShopModelFactory and ShopViewFactory read both.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.GoodCategoryContract;
import com.cynolor.android.mvp.model.ShopModel;

public class ShopModule {
    private GoodCategoryContract.View2 view;

    public ShopModule(GoodCategoryContract.View2 view) {
        this.view = view;
    }

    GoodCategoryContract.Model bindModel(ShopModel shopModel) {
        return shopModel;
    }

    GoodCategoryContract.View2 getView() {
        return this.view;
    }
}
