/*
 * Implements OrderContract.Model by forwarding queryOrders to ApiService.getOrders. The Observable
 * is returned unchanged, so the request and its errors are handled by whoever subscribes.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

import com.cynolor.android.mvp.contract.OrderContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.order.OrderList;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class OrderModel extends BaseModel implements OrderContract.Model {

    public OrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Only logs; it fires only if the model observes a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }

    @Override
    public Observable<BaseBean<OrderList>> queryOrders(String id) {
        // The payload is BaseBean<OrderList>, and unwrapping it is left to the caller.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getOrders(id);
    }
}
