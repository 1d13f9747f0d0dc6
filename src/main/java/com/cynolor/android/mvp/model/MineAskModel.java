/*
 * Serves a user's own asks through AskFeedContract.Model. The method names speak of messages, but
 * every call goes to the ask endpoints askSelfList, likeAsk and transpondnumAsk on the ApiService
 * from the repository manager.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

import com.cynolor.android.mvp.contract.AskFeedContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.question.AskList;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class MineAskModel extends BaseModel implements AskFeedContract.Model {

    public MineAskModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * userId selects whose asks askSelfList returns; the result type is AskList, not a message
     * list.
     */
    @Override
    public Observable<BaseBean<AskList>> getMessageList(String userId){
        return mRepositoryManager.obtainRetrofitService(ApiService.class).askSelfList(userId);
    }
    /**
     * The messageId parameter is sent to likeAsk, so it must be an ask id.
     */
    @Override
    public Observable<BaseBean> likeMessage(String messageId){
        return mRepositoryManager.obtainRetrofitService(ApiService.class).likeAsk(messageId);
    }
    /**
     * Forwards the id to transpondnumAsk.
     */
    @Override
    public Observable<BaseBean> transpondMessage(String messageId){
        return mRepositoryManager.obtainRetrofitService(ApiService.class).transpondnumAsk(messageId);
    }
    /**
     * Only writes a debug log line when the observed lifecycle pauses.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }

}
