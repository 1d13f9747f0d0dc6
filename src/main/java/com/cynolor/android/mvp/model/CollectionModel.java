/*
 * Model for the CollectionListContract screen: queryCollection sends the caller's params unchanged
 * through ApiService.getCollectionList. It returns an Observable of a BaseBean holding a
 * CollectionList, and the request is issued when a presenter subscribes.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

import com.cynolor.android.mvp.contract.CollectionListContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.collection.CollectionList;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class CollectionModel extends BaseModel implements CollectionListContract.Model {

    public CollectionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * Runs on ON_PAUSE only when registered with a lifecycle, and does nothing beyond a debug log.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource", new Object[0]);
    }


    @Override
    public Observable<BaseBean<CollectionList>> queryCollection(String params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCollectionList(params);
    }
}
