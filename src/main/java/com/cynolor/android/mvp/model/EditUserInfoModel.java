package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import c.a.a_2;

import com.cynolor.android.mvp.contract.UserInfoContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.User;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.c.j;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class EditUserInfoModel extends BaseModel implements UserInfoContract.Model {

    public EditUserInfoModel(j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseBean> addUserInfo(String params) {
        return mRepositoryManager.a(ApiService.class).additionalUser(params);
    }

    @Override
    public Observable<BaseBean<User>> getUserInfo(String params) {
        return mRepositoryManager.a(ApiService.class).getUser(params);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        a_2.a("Release Resource", new Object[0]);
    }
}
