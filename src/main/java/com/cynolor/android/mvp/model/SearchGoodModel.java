/*
 * Searches goods by key and adds an item to the cart, each through one ApiService call whose
 * Observable is returned without subscribing. Its add-to-cart call is the same one
 * SearchBrandModel uses.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.SearchGoodsContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.SearchGoodList;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import timber.log.Timber;

public class SearchGoodModel  extends BaseModel implements SearchGoodsContract.Model {
    public SearchGoodModel(IRepositoryManager repositoryManager){super(repositoryManager);}

    @Override
    public Observable<BaseBean<SearchGoodList>> searchGoods(String key) {
        // key is passed unchanged to searchGoodForKey; the result is a SearchGoodList wrapped in
        // BaseBean.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).searchGoodForKey(key);
    }

    @Override
    public Observable<BaseBean> addGoodToCar(String pramalink) {
        // Returns the raw BaseBean, so no typed body about the cart is given back.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addGoodToCar(pramalink);
    }
    /**
     * Bound to ON_PAUSE once observed; it only logs.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }
}
