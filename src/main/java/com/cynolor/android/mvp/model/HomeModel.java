/*
 * Provides the home screen's network calls: the app version, the home content and the hot words.
 * Each comes from the ApiService obtained through the injected repository manager and is returned
 * as an Observable that has not been subscribed, so request timing and threading stay with the
 * caller.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

import com.cynolor.android.mvp.contract.HomeContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.HomeDateEntity;
import com.cynolor.android.mvp.model.entity.HotWords;
import com.cynolor.android.mvp.model.entity.UpdateEntity;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public class HomeModel extends BaseModel implements HomeContract.Model  {

    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * Takes no arguments, so the version request is the same on every call.
     */
    @Override
    public Observable<BaseBean<UpdateEntity>> getVersion() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getAppVersion();
    }

    /**
     * Unlike the other two calls, the result is not wrapped in BaseBean, so callers read
     * HomeDateEntity directly with no envelope to unwrap.
     */
    @Override
    public Observable<HomeDateEntity> getHomeData(){
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getHomeData();
    }

    /**
     * The type string goes straight into the hot-words request; no value is checked here.
     */
    public Observable<BaseBean<List<HotWords>>> getHotWords(String type) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).hotWords(type);
    }

    /**
     * Only writes a debug log line when the observed lifecycle pauses.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }

}
