package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import c.a.a_2;

import com.cynolor.android.mvp.contract.AskRefreshContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.question.AskList;
import com.jess.arms.c.j;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class MineTranspondAskModel extends BaseModel implements AskRefreshContract.Model {

    public MineTranspondAskModel(j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseBean<AskList>> getMessageList(String id) {
        return mRepositoryManager.a(ApiService.class).askForwardList(id);
    }

    @Override
    public Observable<BaseBean> transpondMessage(String id) {
        return mRepositoryManager.a(ApiService.class).transpondnumAsk(id);
    }

    @Override
    public Observable<BaseBean> likeMessage(String id) {
        return mRepositoryManager.a(ApiService.class).likeAsk(id);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        a_2.a("Release Resource");
    }
}
