/*
 * Declares the model call that queries orders from a single params string, and the view callback
 * that shows the resulting orders with a boolean flag.
 */
package com.cynolor.android.mvp.contract;

import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.order.Order;
import com.cynolor.android.mvp.model.entity.order.OrderList;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface OrderContract {

    interface Model extends IModel {
        /**
         * All query input travels in one String.
         */
        Observable<BaseBean<OrderList>> queryOrders(String params);
    }

    interface View2 extends IView {

        void showOrderList(List<Order> orders, boolean flag);
    }

}
