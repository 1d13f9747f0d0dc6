/*
 * Model for the AddressEditContract screen covering add, delete and update of a shipping address.
 * Each method forwards the params string unchanged to the matching ApiService call and returns its
 * Observable. The caller decides the format of params, including which fields identify the
 * address.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

import com.cynolor.android.mvp.contract.AddressEditContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class AddressEditModel extends BaseModel implements AddressEditContract.Model {

    public AddressEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseBean> addAddress(String params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addShippingAdress( params);
    }

    @Override
    public Observable<BaseBean> deleteAddress(String params) {
        // Deletion takes the same single string parameter as add and update, so the identifying
        // fields must be inside params.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deleteShippingAdress( params);
    }

    @Override
    public Observable<BaseBean> updateAddress(String params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).updateShippingAdress( params);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource", new Object[0]);
    }
}
