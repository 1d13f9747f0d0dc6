/*
 * Keeps the OrderContract.View2 from its constructor for getView, and binds OrderModel to the
 * contract model by returning it unchanged.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.OrderContract;
import com.cynolor.android.mvp.model.OrderModel;

public class OrderModule {
    private OrderContract.View2 view;

    public OrderModule(OrderContract.View2 view) {
        this.view = view;
    }

    OrderContract.Model bindModel(OrderModel orderModel) {
        return orderModel;
    }

    OrderContract.View2 getView() {
        return this.view;
    }
}
