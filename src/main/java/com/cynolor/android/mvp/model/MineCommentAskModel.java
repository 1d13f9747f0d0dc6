/*
 * Loads the comments under one ask and sends like and transpond actions through
 * AskCommentContract.Model. The like and transpond calls use the same likeAsk and transpondnumAsk
 * endpoints as MineAskModel, and every Observable is returned without being subscribed.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

import com.cynolor.android.mvp.contract.AskCommentContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.question.AskCommentEntity;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class MineCommentAskModel extends BaseModel implements AskCommentContract.Model {

    public MineCommentAskModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Despite its name, this method takes a single messageId and returns AskCommentEntity from
     * askSelfCommentList, the comments for that one item.
     */
    @Override
    public Observable<BaseBean<AskCommentEntity>> getMessageList(String messageId){
        return mRepositoryManager.obtainRetrofitService(ApiService.class).askSelfCommentList(messageId);
    }

    /**
     * The id goes to likeAsk exactly as MineAskModel sends it.
     */
    @Override
    public Observable<BaseBean> likeMessage(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).likeAsk(id);
    }

    /**
     * The id goes to transpondnumAsk without checks.
     */
    @Override
    public Observable<BaseBean> transpondMessage(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).transpondnumAsk(id);
    }

    /**
     * Only writes a debug log line when the observed lifecycle pauses.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }


}
