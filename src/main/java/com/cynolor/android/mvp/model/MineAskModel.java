package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import c.a.a_2;

import com.cynolor.android.mvp.contract.AskFeedContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.question.AskList;
import com.jess.arms.c.j;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class MineAskModel extends BaseModel implements AskFeedContract.Model {

    public MineAskModel(j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseBean<AskList>> getMessageList(String userId){
        return mRepositoryManager.a(ApiService.class).askSelfList(userId);
    }
    @Override
    public Observable<BaseBean> likeMessage(String messageId){
        return mRepositoryManager.a(ApiService.class).likeMessage(messageId);
    }
    @Override
    public Observable<BaseBean> transpondMessage(String messageId){
        return mRepositoryManager.a(ApiService.class).transponMessage(messageId);
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        a_2.a("Release Resource");
    }

}
