/*
 * Gathers the calls a message detail screen needs: posting and listing comments, plus delete,
 * report, pull-black, like and transpond actions on one message. Each method is a one-line
 * pass-through to the ApiService from the repository manager. The Observable is returned without
 * being subscribed, so the caller decides the order in which requests run and the threads they
 * use.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

import com.cynolor.android.mvp.contract.CommentContract2;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.message.Comment;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public class MessageDetailModel extends BaseModel implements CommentContract2.Model {

    public MessageDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The message string is the whole comment request, so the caller must have built it fully.
     */
    @Override
    public Observable<BaseBean> addComment(String message) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).commentMessage(message);
    }

    /**
     * Returns the comment list for the given message string. Refreshing means calling this again
     * and subscribing to the new Observable.
     */
    @Override
    public Observable<BaseBean<List<Comment>>> refresh(String message) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).commentList(message);
    }


    /**
     * This method and the four after it take one message id and differ only in which ApiService
     * method receives it. None of them checks the id before sending it.
     */
    @Override
    public Observable<BaseBean> deleteMessage(String messageId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deleteMessage(messageId);
    }

    @Override
    public Observable<BaseBean> report(String messageId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).reportMessage(messageId);
    }

    /**
     * Forwards to pullBlackDraw with the message id unchanged.
     */
    @Override
    public Observable<BaseBean> pullBlack(String messageId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).pullBlackDraw(messageId);
    }
    @Override
    public Observable<BaseBean> likeMessage(String messageId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).likeMessage(messageId);
    }
    /**
     * Forwards to transponMessage under that method name.
     */
    @Override
    public Observable<BaseBean> transpondMessage(String messageId) {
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
