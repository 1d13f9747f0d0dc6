package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import c.a.a_2;

import com.cynolor.android.mvp.contract.SystemMessageContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.system.MessageList;
import com.jess.arms.c.j;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class SystemMsgModel extends BaseModel implements SystemMessageContract.Model {

    public SystemMsgModel(j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseBean<MessageList>> getMessageList(String page) {
        return mRepositoryManager.a(ApiService.class).getSystemMessage(page);
    }

    @Override
    public Observable<BaseBean> readMessage(String messageId) {
        return mRepositoryManager.a(ApiService.class).readMessage(messageId);
    }

    public Observable<BaseBean> readMessageList(String messageId) {
        return mRepositoryManager.a(ApiService.class).readMessageList(messageId);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        a_2.a("Release Resource", new Object[0]);
    }
}
