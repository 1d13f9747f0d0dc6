/*
 * Declares the contract for adding a contact. The model sends the contact as one string and emits
 * an untyped BaseBean.
 */
package com.cynolor.android.mvp.contract;

import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface AddContactContract {
    //添加联系人视图接口
    interface View2 extends IView {
        /**
         * Takes no arguments, so the view learns only that the add succeeded.
         */
        void onAddContactSuccess();
    }

    //添加联系人模型接口
    interface Model extends IModel {
        //添加方法
        Observable<BaseBean> addContact(String contact);
    }
}
