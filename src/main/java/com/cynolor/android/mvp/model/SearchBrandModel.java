/*
 * Searches brands by keyword and adds an item to the cart through ApiService. Both methods return
 * the Observable without subscribing. Search results come back as the same SearchGoodList type the
 * goods search uses, so one adapter can show both.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.SearchBrandContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.SearchGoodList;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import timber.log.Timber;

public class SearchBrandModel extends BaseModel implements SearchBrandContract.Model {

    public SearchBrandModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseBean<SearchGoodList>> searchBrand(String keyword) {
        // keyword is forwarded unchanged to searchBrand; empty or null input is not screened here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).searchBrand(keyword);
    }

    @Override
    public Observable<BaseBean> addGoodToCar(String pramalink) {
        // pramalink goes to addGoodToCar as given, and only the untyped BaseBean envelope comes
        // back.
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
