/*
 * Posts a question's text through the remote ApiService for the message-send page contract and
 * returns the reply as an Observable. Apart from the inherited repository manager, the model holds
 * no state.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

import com.cynolor.android.mvp.contract.MessageSendPageContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class SendQuestionModel extends BaseModel implements MessageSendPageContract.Model {

    public SendQuestionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseBean> sendMessage(String content) {
        // The contract method is named sendMessage, but it calls the sendAsk endpoint, so this
        // model posts to a different endpoint than SendMessageModel does.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).sendAsk(content);
    }

    /**
     * A debug log only. It fires on pause only if the model is registered as a lifecycle observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource", new Object[0]);
    }
}
