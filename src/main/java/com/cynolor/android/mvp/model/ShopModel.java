package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import c.a.a_2;

import com.cynolor.android.mvp.contract.GoodCategoryContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.category.GoodCategory;
import com.jess.arms.c.j;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public class ShopModel extends BaseModel implements GoodCategoryContract.Model {

    public ShopModel(j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseBean<List<GoodCategory>>> queryGoodCategory(String levelName) {
        return mRepositoryManager.a(ApiService.class).queryGoodCategory(levelName);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        a_2.a("Release Resource", new Object[0]);
    }
}
