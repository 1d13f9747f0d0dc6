/*
 * Serves the question feed for the ask list contract. It fetches a page of questions and forwards
 * or likes one question through the remote ApiService. Each call returns an Observable that is not
 * subscribed here. There is no state beyond the inherited repository manager.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

import com.cynolor.android.mvp.contract.AskListContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.question.AskList;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class SocialAskModel extends BaseModel implements AskListContract.Model {

    public SocialAskModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseBean<AskList>> getMessageList(String page) {
        // The page is a string and is passed on as is. This method has no hot/regular flag, unlike
        // the message feed models.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).askList(page);
    }

    @Override
    public Observable<BaseBean> transpondMessage(String messageId) {
        // Calls the question-specific transpondnumAsk endpoint, not the message forward endpoint,
        // even though the method name is shared with the message models.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).transpondnumAsk(messageId);
    }

    @Override
    public Observable<BaseBean> likeMessage(String messageId) {
        // Goes to likeAsk, so likes on questions and on messages use separate endpoints.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).likeAsk(messageId);
    }

    /**
     * A debug log only. It runs on pause if the model is a registered lifecycle observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource", new Object[0]);
    }
}
