/*
 * Fetches the hot news list for its screen. The call is forwarded to the ApiService taken from the
 * injected repository manager, and the resulting Observable is returned without being subscribed.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

import com.cynolor.android.mvp.contract.HotNewsContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.HotNewsList;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class HotNewsListModel extends BaseModel implements HotNewsContract.Model {

    public HotNewsListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The content string is passed to homeHotNewsList as is; this method neither builds nor
     * validates it.
     */
    @Override
    public Observable<BaseBean<HotNewsList>> getHotNewsList(String content) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).homeHotNewsList(content);
    }

    /**
     * Only writes a debug log line when the observed lifecycle pauses.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }
}
