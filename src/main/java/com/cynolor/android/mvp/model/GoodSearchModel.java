package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import c.a.a_2;

import com.cynolor.android.mvp.contract.GoodSearchContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.SearchGoodList;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.c.j;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class GoodSearchModel extends BaseModel implements GoodSearchContract.Model {

   public GoodSearchModel(j repositoryManager) {
       super(repositoryManager);
    }

    @Override
    public Observable<BaseBean<SearchGoodList>> searchGoods(String text) {
        return mRepositoryManager.a(ApiService.class).searchGoodForKey(text);
    }

    @Override
    public Observable<BaseBean> addGoodToCar(String buyer) {
        return mRepositoryManager.a(ApiService.class).addGoodToCar(buyer);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        a_2.a("Release Resource");
    }
}
