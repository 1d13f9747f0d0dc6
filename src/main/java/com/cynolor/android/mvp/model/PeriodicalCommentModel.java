/*
 * Backs CommentContract.Model with periodical ApiService calls: getPeriodicalCommentList for the
 * list, plus addPeriodicalLike and journalTranspond. Each call returns the Retrofit Observable
 * unchanged through the manager held by BaseModel. The caller subscribes, chooses the thread and
 * handles failures.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

import com.cynolor.android.mvp.contract.CommentContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.hot.periodical.CommentList;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class PeriodicalCommentModel extends BaseModel implements CommentContract.Model {

    public PeriodicalCommentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The list comes as BaseBean<CommentList>, and the caller checks the wrapper first.
     */
    @Override
    public Observable<BaseBean<CommentList>> getCommentList(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getPeriodicalCommentList(id);
    }

    /**
     * Same endpoint as PeriodicalCommentDetailModel.likeComment, so a like from the list and a
     * like from the detail hit one API.
     */
    @Override
    public Observable<BaseBean> likeComment(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addPeriodicalLike(id);
    }

    /**
     * Shared with the detail model too, through journalTranspond.
     */
    @Override
    public Observable<BaseBean> transpondtComment(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).journalTranspond(id);
    }

    /**
     * Only logs; it runs only if something registers the model as a lifecycle observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }
}
