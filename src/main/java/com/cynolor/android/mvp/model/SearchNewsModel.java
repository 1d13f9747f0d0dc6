/*
 * Meets NewsContract's getHotNewsList with a keyword search: the argument goes to
 * searchNewsForKey, not to a hot-list call. The Observable is returned without subscribing, so the
 * caller picks threads.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.NewsContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.hot.periodical.NewsList;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import timber.log.Timber;

public class SearchNewsModel  extends BaseModel implements NewsContract.Model {
    public SearchNewsModel(IRepositoryManager repositoryManager){super(repositoryManager);}
    @Override
    public Observable<BaseBean<NewsList>> getHotNewsList(String searchKey) {
        // searchKey is forwarded as given; the result is a NewsList inside BaseBean.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).searchNewsForKey(searchKey);
    }
    /**
     * Bound to ON_PAUSE once observed; it only logs.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }
}
