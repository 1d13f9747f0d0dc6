/*
 * Declares a one-shot address lookup. The model queries by user id and emits a BaseBean wrapping a
 * list of UserAddress, and the view receives that list whole.
 */
package com.cynolor.android.mvp.contract;

import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.goods.UserAddress;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * showAddresses carries no hasMore flag, so this list is not paged.
 */
public interface AddressListContract {
    //收货地址列表视图接口
    interface View2 extends IView {
        //展示收货地址列表
        void showAddresses(List<UserAddress> addresses);
    }

    //收货地址列表模型接口
    interface Model extends IModel {
        //地址列表查询方法
        Observable<BaseBean<List<UserAddress>>> queryAddress(String userId);
    }
}
