/*
 * Model layer for the MineShareContract screen. Each method builds no request of its own: it
 * forwards the caller's params string unchanged to a method of the ApiService Retrofit interface,
 * obtained from the injected repository manager, and returns that call's Observable. The request
 * is issued when a presenter subscribes, so threading and error handling belong to the subscriber.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

import com.cynolor.android.mvp.contract.MineShareContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.ShareEntity;
import com.cynolor.android.mvp.model.entity.StatisticsEntity;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class AddIconModel extends BaseModel implements MineShareContract.Model {

    public AddIconModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseBean> addIcon(String params) {
        // Goes to ApiService.additionalUser, the same call that AddUserInfoModel.addUserInfo and
        // EditUserInfoModel.addUserInfo use.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).additionalUser( params);
    }

    @Override
    public Observable<BaseBean<StatisticsEntity>> getMineCount(String params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getMineCount(params);
    }

    @Override
    public Observable<BaseBean<ShareEntity>> getShareAppInfo(String params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getShareInfo(params);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource", new Object[0]);
    }
}
