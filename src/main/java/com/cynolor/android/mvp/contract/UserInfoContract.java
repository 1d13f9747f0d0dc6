/*
 * Declares a user info screen. The model fetches a wrapped User by id and sends updated info as
 * one string, emitting an untyped BaseBean.
 */
package com.cynolor.android.mvp.contract;

import com.cynolor.android.mvp.model.entity.User;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Fetch and update report back through separate callbacks, and only the fetch carries data.
 */
public interface UserInfoContract {
    //用户信息视图接口
    interface View2 extends IView {
        //展示用户信息
        void showUserInfo(User info);
        //完善成功
        void onAddUserInfoSuccess();
    }

    //用户信息模型接口
    interface Model extends IModel {
        //获取用户信息方法
        Observable<BaseBean<User>> getUserInfo(String id);
        //添加信息方法
        Observable<BaseBean> addUserInfo(String info);
    }
}
