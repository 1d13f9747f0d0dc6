package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import c.a.a_2;

import com.cynolor.android.mvp.contract.MessageListContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.message.MessageList;
import com.jess.arms.c.j;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class SocialAllModel extends BaseModel implements MessageListContract.Model {

    public SocialAllModel(j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseBean<MessageList>> getMessageList(boolean isHot, String page) {
        if (isHot) {
            return mRepositoryManager.a(ApiService.class).hotMessageList(page);
        } else {
            return mRepositoryManager.a(ApiService.class).messageList(page);
        }
    }

    @Override
    public Observable<BaseBean> transpondMessage(String messageId) {
        return mRepositoryManager.a(ApiService.class).transponMessage(messageId);
    }

    @Override
    public Observable<BaseBean> likeMessage(String messageId) {
        return mRepositoryManager.a(ApiService.class).likeMessage(messageId);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        a_2.a("Release Resource", new Object[0]);
    }
}
