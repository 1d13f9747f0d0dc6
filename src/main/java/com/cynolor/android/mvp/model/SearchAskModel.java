/*
 * Runs a question search by keyword, and the like and transpond actions on results, through
 * ApiService. getMessageList here means a keyword search, while the like and transpond calls are
 * the same ones QuestionDetailModel uses. Every method returns its Observable without subscribing.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.AskListContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.question.AskList;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import timber.log.Timber;

public class SearchAskModel  extends BaseModel implements AskListContract.Model {
    public SearchAskModel(IRepositoryManager repositoryManager){super(repositoryManager);}
    @Override
    public Observable<BaseBean<AskList>> getMessageList(String searchKey) {
        // searchKey goes to searchQuestionForKey unchanged; no check for an empty or null keyword
        // is made here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).searchQuestionForKey(searchKey);
    }

    @Override
    public Observable<BaseBean> likeMessage(String messageId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).likeAsk(messageId);
    }

    @Override
    public Observable<BaseBean> transpondMessage(String messageId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).transpondnumAsk(messageId);
    }

    /**
     * Bound to ON_PAUSE once registered; it only logs.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }
}
