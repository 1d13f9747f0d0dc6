package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import c.a.a_2;

import com.cynolor.android.mvp.contract.HomeContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.HomeDateEntity;
import com.cynolor.android.mvp.model.entity.HotWords;
import com.cynolor.android.mvp.model.entity.UpdateEntity;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.c.j;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public class HomeModel extends BaseModel implements HomeContract.Model  {

    public HomeModel(j repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseBean<UpdateEntity>> getVersion() {
        return mRepositoryManager.a(ApiService.class).getAppVersion();
    }

    @Override
    public Observable<HomeDateEntity> getHomeData(){
        return mRepositoryManager.a(ApiService.class).getHomeData();
    }

    public Observable<BaseBean<List<HotWords>>> getHotWords(String type) {
        return mRepositoryManager.a(ApiService.class).hotWords(type);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        a_2.a("Release Resource");
    }

}
