/*
 * Adapts MessageCommentListContract.Model to the Retrofit ApiService. Each method asks the
 * repository manager held by BaseModel for the service and returns that call's Observable
 * unchanged. Subscribing, threading and error handling are all left to the caller. No state is
 * kept beyond the manager passed to the constructor.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

import com.cynolor.android.mvp.contract.MessageCommentListContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.message.MessageCommentEntity;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class MineCommentMessageModel extends BaseModel implements MessageCommentListContract.Model {

    public MineCommentMessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The list comes from messageSelfCommentList typed as BaseBean<MessageCommentEntity>, so the
     * caller unwraps the BaseBean and checks its result itself.
     */
    @Override
    public Observable<BaseBean<MessageCommentEntity>> getMessageList(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).messageSelfCommentList(id);
    }

    @Override
    public Observable<BaseBean> transpondMessage(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).transponMessage(id);
    }

    @Override
    public Observable<BaseBean> likeMessage(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).likeMessage(id);
    }

    /**
     * Only runs if something registers this model as a lifecycle observer; it logs and frees
     * nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }
}
