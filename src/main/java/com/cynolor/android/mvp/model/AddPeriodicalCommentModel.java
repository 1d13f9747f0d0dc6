/*
 * Model for the MessageReplyContract screen: addComment and sendMessage each pass the params
 * string unchanged to their own ApiService call and return the resulting Observable. The request
 * is sent only when a presenter subscribes.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

import com.cynolor.android.mvp.contract.MessageReplyContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class AddPeriodicalCommentModel extends BaseModel implements MessageReplyContract.Model {

    public AddPeriodicalCommentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseBean> addComment(String params) {
        // Maps addComment to ApiService.addPeriodicalComment; the request content is whatever the
        // caller serialized into params.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addPeriodicalComment(params);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource", new Object[0]);
    }

    @Override
    public Observable<BaseBean> sendMessage(String params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).sendMessage( params);
    }
}
