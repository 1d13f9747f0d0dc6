/*
 * Serves the full message feed for the message list contract. It fetches a page of either hot or
 * regular messages, and it forwards and likes single messages through the remote ApiService. Each
 * method returns an RxJava Observable that is not subscribed here. No state is kept between calls
 * apart from the inherited repository manager.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

import com.cynolor.android.mvp.contract.MessageListContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.message.MessageList;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class SocialAllModel extends BaseModel implements MessageListContract.Model {

    public SocialAllModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseBean<MessageList>> getMessageList(boolean isHot, String page) {
        // The flag picks the endpoint. True calls hotMessageList and false calls messageList. Both
        // take the same page string and return the same MessageList type, so the caller can switch
        // tabs without changing how it reads the reply.
        if (isHot) {
            return mRepositoryManager.obtainRetrofitService(ApiService.class).hotMessageList(page);
        } else {
            return mRepositoryManager.obtainRetrofitService(ApiService.class).messageList(page);
        }
    }

    @Override
    public Observable<BaseBean> transpondMessage(String messageId) {
        // The contract's transpondMessage is routed to the service method transponMessage with the
        // id unchanged.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).transponMessage(messageId);
    }

    @Override
    public Observable<BaseBean> likeMessage(String messageId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).likeMessage(messageId);
    }

    /**
     * Only writes a debug log. It fires on pause if the model has been added as a lifecycle
     * observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource", new Object[0]);
    }
}
