package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import c.a.a_2;

import com.cynolor.android.mvp.contract.MeetingListContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.hot.meeting.MeetingList;
import com.jess.arms.c.j;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class MeetingsModel extends BaseModel implements MeetingListContract.Model {

    public MeetingsModel(j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseBean<MeetingList>> getMeetingList(String content) {
        return mRepositoryManager.a(ApiService.class).meetingList(content);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        a_2.a("Release Resource");
    }
}
