/*
 * Loads the meeting list. The request goes to the ApiService obtained from the injected repository
 * manager, and its Observable is returned without being subscribed, so the caller controls when
 * the request runs.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

import com.cynolor.android.mvp.contract.MeetingListContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.hot.meeting.MeetingList;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class MeetingsModel extends BaseModel implements MeetingListContract.Model {

    public MeetingsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The content string is forwarded to meetingList untouched; its format is up to the caller.
     */
    @Override
    public Observable<BaseBean<MeetingList>> getMeetingList(String content) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).meetingList(content);
    }


    /**
     * Only writes a debug log line when the observed lifecycle pauses.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }
}
