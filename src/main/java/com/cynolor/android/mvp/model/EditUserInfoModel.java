/*
 * Model for the UserInfoContract screen: getUserInfo reads a user through ApiService.getUser and
 * addUserInfo saves through ApiService.additionalUser. Each passes the caller's params string
 * unchanged and returns an Observable that runs on subscription.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

import com.cynolor.android.mvp.contract.UserInfoContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.User;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class EditUserInfoModel extends BaseModel implements UserInfoContract.Model {

    public EditUserInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseBean> addUserInfo(String params) {
        // Uses the same endpoint as AddUserInfoModel.addUserInfo and AddIconModel.addIcon.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).additionalUser(params);
    }

    @Override
    public Observable<BaseBean<User>> getUserInfo(String params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getUser(params);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource", new Object[0]);
    }
}
