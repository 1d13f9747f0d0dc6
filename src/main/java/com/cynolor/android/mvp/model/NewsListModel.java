/*
 * Implements NewsContract.Model with one ApiService call, hotNewsList. The Retrofit Observable is
 * returned unchanged, so the caller subscribes to it and handles its thread and its errors.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

import com.cynolor.android.mvp.contract.NewsContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.hot.periodical.NewsList;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class NewsListModel extends BaseModel implements NewsContract.Model {

    public NewsListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The id string is passed through as the only argument and is not checked here.
     */
    @Override
    public Observable<BaseBean<NewsList>> getHotNewsList(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).hotNewsList(id);
    }

    /**
     * Logs only, when registered as a lifecycle observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }
}
