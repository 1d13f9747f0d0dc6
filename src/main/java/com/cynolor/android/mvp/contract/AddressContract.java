/*
 * Declares the model calls that fetch a user's saved addresses and submit orders, plus the view
 * callbacks that show addresses or an empty state.
 */
package com.cynolor.android.mvp.contract;

import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.goods.UserAddress;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface AddressContract {

    interface Model extends IModel {
        /**
         * The payload is the same List of UserAddress that showAddresses takes.
         */
        Observable<BaseBean<List<UserAddress>>> queryAddress(String userId);

        Observable<BaseBean> addOrders(String params);
    }

    interface View2 extends IView {

        void showAddresses(List<UserAddress> data);

        void showEmpty();
    }

}
