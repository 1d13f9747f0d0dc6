package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import c.a.a_2;

import com.cynolor.android.mvp.contract.AlChoiceListContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.AlPeriodicalEntity;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.c.j;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public class AlChoiceModel extends BaseModel implements AlChoiceListContract.Model {

    public AlChoiceModel(j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseBean<List<AlPeriodicalEntity>>> getAlChoiceList(String params) {
        return mRepositoryManager.a(ApiService.class).getAlChoiceList(params);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        a_2.a("Release Resource", new Object[0]);
    }
}
