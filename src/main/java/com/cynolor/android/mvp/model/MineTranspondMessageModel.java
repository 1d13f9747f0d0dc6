/*
 * Backs MessageDetailContract.Model with ApiService calls. Each method obtains the Retrofit
 * service through the manager from BaseModel and hands back the call's Observable as is.
 * Subscribing, threading and errors stay with the caller.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

import com.cynolor.android.mvp.contract.MessageDetailContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.message.MessageList;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class MineTranspondMessageModel extends BaseModel implements MessageDetailContract.Model {

    public MineTranspondMessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Loads the list through forwardMessage, giving BaseBean<MessageList>.
     */
    @Override
    public Observable<BaseBean<MessageList>> getMessageList(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).forwardMessage(id);
    }

    /**
     * Shares transponMessage and likeMessage with MineCommentMessageModel, so changing either
     * endpoint changes both screens.
     */
    @Override
    public Observable<BaseBean> transpondMessage(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).transponMessage(id);
    }

    @Override
    public Observable<BaseBean> likeMessage(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).likeMessage(id);
    }

    /**
     * Only logs; it runs only if the model is registered as a lifecycle observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }
}
