/*
 * Backs a resource detail screen. It loads the resource by id, reads its collect status, and
 * collects it or cancels the collection. Every call gets ApiService from the repository manager
 * and returns the Observable untouched. It uses the same collect endpoints as PeriodicalModel, so
 * both kinds of item share one collect state on the server side.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.ResourceDetailContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.resource.ResourceEntity;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import timber.log.Timber;

public class ResourceModel extends BaseModel implements ResourceDetailContract.Model {

    public ResourceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseBean<Boolean>> queryCollectStatus(String paperId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getGoodCollectStatus(paperId);
    }

    @Override
    public Observable<BaseBean> collect(String paperId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).collect(paperId);
    }

    @Override
    public Observable<BaseBean> cancel(String paperId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).cancel(paperId);
    }
    @Override
    public Observable<BaseBean<ResourceEntity>> queryDetail(String paperId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getResourceById(paperId);
    }

    /**
     * Bound to ON_PAUSE when observed; it only logs.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }

}
