/*
 * Supplies the goods-search screen's two network calls. Each method gets the ApiService Retrofit
 * service from the injected repository manager and returns that service's Observable unchanged, so
 * the caller chooses when to subscribe and on which threads.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

import com.cynolor.android.mvp.contract.GoodSearchContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.SearchGoodList;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class GoodSearchModel extends BaseModel implements GoodSearchContract.Model {

   public GoodSearchModel(IRepositoryManager repositoryManager) {
       super(repositoryManager);
    }

    /**
     * The search text goes to searchGoodForKey unchanged, so any trimming or empty-text check has
     * to happen before this call.
     */
    @Override
    public Observable<BaseBean<SearchGoodList>> searchGoods(String text) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).searchGoodForKey(text);
    }

    /**
     * The buyer string is the only request argument, so the caller must build everything the
     * request needs into it.
     */
    @Override
    public Observable<BaseBean> addGoodToCar(String buyer) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addGoodToCar(buyer);
    }

    /**
     * Only writes a debug log line when the observed lifecycle pauses.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }
}
