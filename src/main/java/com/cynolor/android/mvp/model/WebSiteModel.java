/*
 * Records an ad hit for the save-count contract by passing an ad id to the remote ApiService's
 * saveAdCount call, and returns the reply as an Observable. It keeps no state beyond the inherited
 * repository manager.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

import com.cynolor.android.mvp.contract.SaveCountContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class WebSiteModel extends BaseModel implements SaveCountContract.Model {

    public WebSiteModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseBean> saveCount(String adId) {
        // The id goes through unchanged. Nothing subscribes here, so the count is only sent once
        // the caller subscribes.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).saveAdCount(adId);
    }

    /**
     * Only logs. It fires on pause if the model is registered as a lifecycle observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource", new Object[0]);
    }
}
