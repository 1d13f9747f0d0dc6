/*
 * Model for the GoodCommentsContract screen whose two methods, loadMore and refresh, hit the same
 * ApiService.getGoodComment call with the caller's params unchanged. Any difference between
 * loading more and reloading comes only from the params the caller builds; both return an
 * Observable of a BaseBean holding a GoodCommentList.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

import com.cynolor.android.mvp.contract.GoodCommentsContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.goods.GoodCommentList;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class GoodCommentModel extends BaseModel implements GoodCommentsContract.Model {

    public GoodCommentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseBean<GoodCommentList>> loadMore(String params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getGoodComment(params);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource", new Object[0]);
    }

    @Override
    public Observable<BaseBean<GoodCommentList>> refresh(String params) {
        // Identical to loadMore; both exist as separate methods because the contract declares each
        // of them.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getGoodComment(params);
    }
}
