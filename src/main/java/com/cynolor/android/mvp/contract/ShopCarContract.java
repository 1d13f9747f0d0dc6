/*
 * Declares the model calls behind a shopping cart: paging cart items, deleting one, looking up
 * saved addresses and changing an item's count. The view side shows cart pages and addresses,
 * reports a delete, and receives errors as a code and a message.
 */
package com.cynolor.android.mvp.contract;

import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.goods.UserAddress;
import com.cynolor.android.mvp.model.entity.shopcar.ShopCarInfo;
import com.cynolor.android.mvp.model.entity.shopcar.ShopCarList;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface ShopCarContract {



    interface Model extends IModel {
        /**
         * Unlike the other page calls, this one also takes over_id and limit as ints next to the
         * page string.
         */
        Observable<BaseBean<ShopCarList>> getShopCars(String page, int over_id, int limit);

        Observable<BaseBean> deleteShop(String shopId);
        /**
         * 通过userId查询当前用户已经保存的地址
         */
        Observable<BaseBean<List<UserAddress>>> queryAddress(String userId);

        /**
         * Takes addr_id, store_id and num as strings, plus a params string.
         */
        Observable<BaseBean> modifyCarNum(String addr_id, String store_id, String num, String params);
    }

    interface View2 extends IView {
        void showShopCars(List<ShopCarInfo> shopCars, boolean isRefresh);

        void onDeleteSuccess();

        /**
         * This is the only callback in these contracts that carries an int error code and a
         * message.
         */
        void showShopCarError(int errorCode, String msg);

        void showAddresses(List<UserAddress> addresses);

        void showShopCarPage(List<ShopCarInfo> shopCars, boolean isRefresh);
    }

}
