/*
 * Handles system notices for the system message contract. It fetches a page of notices, marks one
 * notice as read and calls a second read endpoint. Each call goes through the remote ApiService
 * and returns an Observable that is not subscribed here. The list type comes from the system
 * entity package, not the message package that the social models use.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

import com.cynolor.android.mvp.contract.SystemMessageContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.system.MessageList;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class SystemMsgModel extends BaseModel implements SystemMessageContract.Model {

    public SystemMsgModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseBean<MessageList>> getMessageList(String page) {
        // The page string is passed through untouched to getSystemMessage.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getSystemMessage(page);
    }

    @Override
    public Observable<BaseBean> readMessage(String messageId) {
        // Passes a single message id to readMessage. The reply is an untyped BaseBean, so the
        // caller only learns whether the call succeeded.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).readMessage(messageId);
    }

    public Observable<BaseBean> readMessageList(String messageId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).readMessageList(messageId);
    }

    /**
     * A debug log only. It runs on pause when the model is registered as a lifecycle observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource", new Object[0]);
    }
}
