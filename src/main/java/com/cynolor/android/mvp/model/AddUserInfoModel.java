package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import c.a.a_2;

import com.cynolor.android.mvp.contract.AddUserInfoContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.c.j;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class AddUserInfoModel extends BaseModel implements AddUserInfoContract.Model {

    public AddUserInfoModel(j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseBean> addUserInfo(String params) {
        return mRepositoryManager.a(ApiService.class).additionalUser(params);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        a_2.a("Release Resource", new Object[0]);
    }
}
