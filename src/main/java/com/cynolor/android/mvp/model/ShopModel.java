/*
 * Loads goods categories for the category contract by passing a level name to the remote
 * ApiService. It returns an Observable of a category list and keeps no state beyond the inherited
 * repository manager.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

import com.cynolor.android.mvp.contract.GoodCategoryContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.category.GoodCategory;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public class ShopModel extends BaseModel implements GoodCategoryContract.Model {

    public ShopModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseBean<List<GoodCategory>>> queryGoodCategory(String levelName) {
        // The level name is passed through untouched. The reply type is a list, so the caller has
        // to handle an empty list as well as a failed request.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryGoodCategory(levelName);
    }

    /**
     * A debug log only. It runs on pause if the model is registered as a lifecycle observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource", new Object[0]);
    }
}
