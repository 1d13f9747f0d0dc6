/*
 * Declares the contract for completing user info. The model sends the info as one string and emits
 * an untyped BaseBean, and the view only hears of success.
 */
package com.cynolor.android.mvp.contract;

import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface AddUserInfoContract {
    //完善信息视图接口
    interface View2 extends IView {
        //完善成功
        void onAddUserInfoSuccess();
    }

    //完善信息模型接口
    interface Model extends IModel {
        //完善信息方法
        Observable<BaseBean> addUserInfo(String info);
    }
}
