/*
 * Loads a list of resources for a customer value through ApiService. The Observable is returned
 * without being subscribed, so the caller chooses threads, subscription and error handling.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.ResourceListContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.base.BaseContentListBean;
import com.cynolor.android.mvp.model.entity.resource.ResourceEntity;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import timber.log.Timber;

public class ResourceListModel extends BaseModel implements ResourceListContract.Model {
    public ResourceListModel(IRepositoryManager repositoryManager) {super(repositoryManager);}

    @Override
    public Observable<BaseBean<BaseContentListBean<ResourceEntity>>> getResourceList(String customer) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getResourceList(customer);
    }

    /**
     * Bound to ON_PAUSE once registered as an observer; it only logs.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }
}
