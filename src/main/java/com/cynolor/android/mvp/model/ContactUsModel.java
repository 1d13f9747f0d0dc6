package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import c.a.a_2;

import com.cynolor.android.mvp.contract.AddContactContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.c.j;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class ContactUsModel extends BaseModel implements AddContactContract.Model {

    public ContactUsModel(j repositoryManager) {
        super(repositoryManager);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        a_2.a("Release Resource", new Object[0]);
    }


    @Override
    public Observable<BaseBean> addContact(String params) {
        return mRepositoryManager.a(ApiService.class).addContactUs(params);
    }
}
