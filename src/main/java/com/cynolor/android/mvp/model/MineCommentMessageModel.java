package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import c.a.a_2;

import com.cynolor.android.mvp.contract.MessageCommentListContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.message.MessageCommentEntity;
import com.jess.arms.c.j;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class MineCommentMessageModel extends BaseModel implements MessageCommentListContract.Model {

    public MineCommentMessageModel(j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseBean<MessageCommentEntity>> getMessageList(String id) {
        return mRepositoryManager.a(ApiService.class).messageSelfCommentList(id);
    }

    @Override
    public Observable<BaseBean> transpondMessage(String id) {
        return mRepositoryManager.a(ApiService.class).transponMessage(id);
    }

    @Override
    public Observable<BaseBean> likeMessage(String id) {
        return mRepositoryManager.a(ApiService.class).likeMessage(id);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        a_2.a("Release Resource");
    }
}
