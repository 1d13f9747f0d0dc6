package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import c.a.a_2;

import com.cynolor.android.mvp.contract.MessageSendPageContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.c.j;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class SendQuestionModel extends BaseModel implements MessageSendPageContract.Model {

    public SendQuestionModel(j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseBean> sendMessage(String content) {
        return mRepositoryManager.a(ApiService.class).sendAsk(content);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        a_2.a("Release Resource", new Object[0]);
    }
}
