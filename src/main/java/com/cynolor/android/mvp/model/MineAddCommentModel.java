package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import c.a.a_2;

import com.cynolor.android.mvp.contract.EmptyModelContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.message.MessageList;
import com.jess.arms.c.j;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class MineAddCommentModel extends BaseModel implements EmptyModelContract {

    public MineAddCommentModel(j repositoryManager) {
        super(repositoryManager);
    }

    public Observable<BaseBean<MessageList>> getMessageList(String userId){
        return mRepositoryManager.a(ApiService.class).messageSelfList(userId);
    }
    public Observable<BaseBean> likeMessage(String messageId){
        return mRepositoryManager.a(ApiService.class).likeMessage(messageId);
    }
    public Observable<BaseBean> transpondMessage(String messageId){
        return mRepositoryManager.a(ApiService.class).transponMessage(messageId);
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        a_2.a("Release Resource");
    }


}
