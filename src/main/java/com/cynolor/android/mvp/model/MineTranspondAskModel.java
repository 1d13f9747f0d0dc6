/*
 * Serves AskRefreshContract.Model with ask endpoints of ApiService, each method returning the
 * Retrofit Observable unchanged through the manager kept by BaseModel. The request is left to the
 * subscriber, as is its thread and its error handling.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

import com.cynolor.android.mvp.contract.AskRefreshContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.question.AskList;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class MineTranspondAskModel extends BaseModel implements AskRefreshContract.Model {

    public MineTranspondAskModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Keeps the contract's getMessageList name but reads askForwardList, so the payload is
     * BaseBean<AskList>, not a message list.
     */
    @Override
    public Observable<BaseBean<AskList>> getMessageList(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).askForwardList(id);
    }

    @Override
    public Observable<BaseBean> transpondMessage(String id) {
        // Uses transpondnumAsk and likeAsk, the ask endpoints, rather than the message endpoints
        // used by the message models.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).transpondnumAsk(id);
    }

    @Override
    public Observable<BaseBean> likeMessage(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).likeAsk(id);
    }

    /**
     * Logging only; it is called just when this model is observed on a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }
}
