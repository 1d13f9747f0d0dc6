/*
 * Declares code-based login. The model requests a code for a phone, logs in with the phone and a
 * second string to get a wrapped String, and fetches the User by id. The view takes that String
 * through showLoginToken and the User through showUser.
 */
package com.cynolor.android.mvp.contract;

import com.cynolor.android.mvp.model.entity.User;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * showVeriCodeSent takes a string, while getVeriCode emits an untyped BaseBean.
 */
public interface LoginByCodeContract {
    //验证码登录视图接口
    interface View2 extends IView {
        //展示登录信息
        void showUser(User user);
        //展示token
        void showLoginToken(String token);
        //展示验证码结果
        void showVeriCodeSent(String security);
    }

    //验证码登录模型接口
    interface Model extends IModel {
        //验证码登录方法
        Observable<BaseBean<String>> loginByCode(String phone, String password);
        //获取验证码方法
        Observable<BaseBean> getVeriCode(String phone);
        //获取登录用户方法
        Observable<BaseBean<User>> getUser(String id);
    }
}
