/*
 * Serves AddCommentContract.Model with periodical endpoints: addPeriodicalLike,
 * addPeriodicalComment and journalTranspond. Each method obtains the Retrofit ApiService through
 * the manager kept by BaseModel and returns its Observable unchanged. The caller subscribes and
 * handles the errors.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

import com.cynolor.android.mvp.contract.AddCommentContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class PeriodicalCommentDetailModel extends BaseModel implements AddCommentContract.Model {

    public PeriodicalCommentDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Uses the same like endpoint as PeriodicalCommentModel.likeComment, so both screens change
     * together if it changes.
     */
    @Override
    public Observable<BaseBean> likeComment(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addPeriodicalLike(id);
    }

    @Override
    public Observable<BaseBean> addComment(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addPeriodicalComment(id);
    }

    /**
     * Goes to journalTranspond, which PeriodicalCommentModel also uses.
     */
    @Override
    public Observable<BaseBean> transpondtComment(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).journalTranspond(id);
    }

    /**
     * Only logs, and only if observed on a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }
}
