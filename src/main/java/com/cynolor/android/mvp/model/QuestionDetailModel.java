/*
 * Carries out the actions a question detail screen triggers: like, transpond, delete, block a
 * user, report, adopt, comment, and reloading the comment list. Every method fetches ApiService
 * from the repository manager in BaseModel and returns the Observable without subscribing. None of
 * them keeps any state between calls, so the caller decides their order, for example calling
 * refresh after addComment to show the new comment.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.QuestionContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.question.QuestionComment;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import timber.log.Timber;

public class QuestionDetailModel  extends BaseModel implements QuestionContract.Model {
    public QuestionDetailModel(IRepositoryManager repositoryManager){super(repositoryManager);}

    @Override
    public Observable<BaseBean> likeMessage(String messageId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).likeAsk(messageId);
    }

    @Override
    public Observable<BaseBean> transpondMessage(String messageId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).transpondnumAsk(messageId);
    }

    @Override
    public Observable<BaseBean> deleteMessage(String messageId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deleteQuestion(messageId);
    }

    /**
     * pullBlack and addComment take a userId while the other actions take a message or adopt id;
     * each value is passed on unchanged.
     */
    @Override
    public Observable<BaseBean> pullBlack(String userId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).pullBlackDraw(userId);
    }

    @Override
    public Observable<BaseBean> report(String messageId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).reportMessage(messageId);
    }

    @Override
    public Observable<BaseBean> adopt(boolean adopted, String adoptId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).askadopt(adoptId);
    }

    @Override
    public Observable<BaseBean> addComment(String userId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).commentAsk(userId);
    }

    /**
     * This is the only method here with a typed payload: a list of QuestionComment for the given
     * latestCommentId. The other actions return a raw BaseBean whose body is not read.
     */
    @Override
    public Observable<BaseBean<List<QuestionComment>>> refresh(String latestCommentId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getAskCommentList(latestCommentId);
    }

    /**
     * Bound to ON_PAUSE when observed; it only logs a debug line.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }
}
