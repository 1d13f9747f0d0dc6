/*
 * Model for the AddUserInfoContract screen with one network call: addUserInfo sends the caller's
 * params string unchanged through ApiService.additionalUser and returns the Observable, which runs
 * when subscribed.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

import com.cynolor.android.mvp.contract.AddUserInfoContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class AddUserInfoModel extends BaseModel implements AddUserInfoContract.Model {

    public AddUserInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseBean> addUserInfo(String params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).additionalUser(params);
    }

    /**
     * Only logs at debug level on ON_PAUSE, and only if this model was added as an observer to a
     * lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource", new Object[0]);
    }
}
