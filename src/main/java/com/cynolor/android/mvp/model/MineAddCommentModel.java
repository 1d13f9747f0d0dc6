/*
 * Lists a user's own messages and sends like and transpond actions for one of them. It uses the
 * same three ApiService calls as MineAddMessageModel, reached through the repository manager, and
 * returns Observables that have not been subscribed.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

import com.cynolor.android.mvp.contract.EmptyModelContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.message.MessageList;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class MineAddCommentModel extends BaseModel implements EmptyModelContract {

    public MineAddCommentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * userId selects whose messages messageSelfList returns; it is passed on without checks.
     */
    public Observable<BaseBean<MessageList>> getMessageList(String userId){
        return mRepositoryManager.obtainRetrofitService(ApiService.class).messageSelfList(userId);
    }
    /**
     * Uses the same likeMessage endpoint as MessageDetailModel, keyed by the message id.
     */
    public Observable<BaseBean> likeMessage(String messageId){
        return mRepositoryManager.obtainRetrofitService(ApiService.class).likeMessage(messageId);
    }
    public Observable<BaseBean> transpondMessage(String messageId){
        return mRepositoryManager.obtainRetrofitService(ApiService.class).transponMessage(messageId);
    }
    /**
     * Only writes a debug log line when the observed lifecycle pauses.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }


}
