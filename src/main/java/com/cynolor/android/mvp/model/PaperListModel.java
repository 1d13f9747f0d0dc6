package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import c.a.a_2;

import com.cynolor.android.mvp.contract.PaperListContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.hot.paper.PaperList;
import com.jess.arms.c.j;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class PaperListModel extends BaseModel implements PaperListContract.Model {

    public PaperListModel(j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseBean<PaperList>> getPaperList(String id) {
        return mRepositoryManager.a(ApiService.class).hotPaperList(id);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        a_2.a("Release Resource");
    }
}
