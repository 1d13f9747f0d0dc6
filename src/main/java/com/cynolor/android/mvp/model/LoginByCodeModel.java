package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import c.a.a_2;

import com.cynolor.android.mvp.contract.LoginByCodeContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.CheckVerification;
import com.cynolor.android.mvp.model.entity.SendVerification;
import com.cynolor.android.mvp.model.entity.User;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.google.gson.JsonObject;
import com.jess.arms.c.j;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class LoginByCodeModel extends BaseModel implements LoginByCodeContract.Model {

    public LoginByCodeModel(j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseBean> getVeriCode(String phone) {
        return mRepositoryManager.a(ApiService.class).getVeriCode(new SendVerification(Long.parseLong(phone),10021004,86));
    }


    @Override
    public Observable<BaseBean<String>> loginByCode(String phone, String code) {
        return mRepositoryManager.a(ApiService.class).validateCode(new CheckVerification(phone,code,"86",10021004));
    }

    @Override
    public Observable<BaseBean<User>> getUser(String userId) {
        return mRepositoryManager.a(ApiService.class).getUser(getUserParams(userId));
    }

    private String getUserParams(String userId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId",userId);
        return jsonObject.toString();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        a_2.a("Release Resource");
    }
}
