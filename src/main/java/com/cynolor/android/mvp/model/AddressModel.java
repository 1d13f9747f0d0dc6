/*
 * Model for the AddressListContract screen that fetches shipping addresses. It passes the caller's
 * params unchanged to ApiService.findAllShippingAdress and returns an Observable of a wrapped
 * list.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

import com.cynolor.android.mvp.contract.AddressListContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.goods.UserAddress;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public class AddressModel extends BaseModel implements AddressListContract.Model {

    public AddressModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource", new Object[0]);
    }


    @Override
    public Observable<BaseBean<List<UserAddress>>> queryAddress(String params) {
        // Makes the same call as AddOrderModel.queryAddress; the list arrives wrapped in BaseBean,
        // so subscribers read it from the bean rather than receiving the List directly.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).findAllShippingAdress( params);
    }
}
