/*
 * Groups adding, updating and deleting a shipping address. Each model call emits an untyped
 * BaseBean, and each has its own success callback on the view that takes no arguments.
 */
package com.cynolor.android.mvp.contract;

import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Add and update take the whole address as one string, while delete takes only an id.
 */
public interface AddressEditContract {
    //地址编辑视图接口
    interface View2 extends IView {
        //增加成功
        void onAddAddressSuccess();

        //修改成功
        void onUpdateAddressSuccess();

        //删除成功
        void onDeleteAddressSuccess();
    }

    //地址编辑模型接口
    interface Model extends IModel {
        //添加地址方法
        Observable<BaseBean> addAddress(String address);

        //修改地址方法
        Observable<BaseBean> updateAddress(String address);

        //删除地址方法
        Observable<BaseBean> deleteAddress(String id);
    }
}
