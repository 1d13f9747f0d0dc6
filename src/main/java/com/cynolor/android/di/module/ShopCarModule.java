/*
 * Keeps the shopping-cart View2 passed at construction and exposes an identity binding from
 * ShopCarModel to the cart Model contract, both consumed by the two ShopCar factories.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.ShopCarContract;
import com.cynolor.android.mvp.model.ShopCarModel;

public class ShopCarModule {
    private ShopCarContract.View2 view;

    public ShopCarModule(ShopCarContract.View2 view) {
        this.view = view;
    }

    ShopCarContract.Model bindModel(ShopCarModel shopCarModel) {
        return shopCarModel;
    }

    ShopCarContract.View2 getView() {
        return this.view;
    }
}
