/*
 * Model for the AlChoiceListContract screen with a single list request: getAlChoiceList forwards
 * params unchanged to ApiService.getAlChoiceList and returns an Observable of a BaseBean wrapping
 * a list of AlPeriodicalEntity.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

import com.cynolor.android.mvp.contract.AlChoiceListContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.AlPeriodicalEntity;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public class AlChoiceModel extends BaseModel implements AlChoiceListContract.Model {

    public AlChoiceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseBean<List<AlPeriodicalEntity>>> getAlChoiceList(String params) {
        // Any paging or filter values must already be encoded in params, since nothing is added
        // here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getAlChoiceList(params);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource", new Object[0]);
    }
}
