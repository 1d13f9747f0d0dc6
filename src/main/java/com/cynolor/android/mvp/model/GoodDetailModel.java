/*
 * Model for the GoodDetailContract screen covering one product: its detail, its comments, its
 * collect status, collect and cancel, adding it to the cart, and share info. Every method except
 * queryGoodDetail passes params unchanged to its ApiService call. queryGoodDetail instead takes a
 * bare goods id and wraps it in JSON first. Each method returns the Observable for a presenter to
 * subscribe to.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

import com.cynolor.android.mvp.contract.GoodDetailContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.ShareEntity;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.goods.GoodCommentList;
import com.cynolor.android.mvp.model.entity.goods.Goods;
import com.google.gson.JsonObject;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class GoodDetailModel extends BaseModel implements GoodDetailContract.Model {

    public GoodDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseBean> addGoodToCar(String params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addGoodToCar(params);
    }

    @Override
    public Observable<BaseBean> cancel(String params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).cancel(params);
    }

    @Override
    public Observable<BaseBean> collect(String params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).collect(params);
    }

    public Observable<BaseBean<ShareEntity>> getShareAppInfo(String params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getShareInfo(params);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource", new Object[0]);
    }

    @Override
    public Observable<BaseBean<Boolean>> queryCollectStatus(String params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getGoodCollectStatus(params);
    }

    @Override
    public Observable<BaseBean<GoodCommentList>> queryGoodComments(String params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getGoodComment(params);
    }

    @Override
    public Observable<BaseBean<Goods>> queryGoodDetail(String params) {
        // Unlike the other methods here, params is a raw id; getParams turns it into the JSON
        // string that queryDetail receives.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryDetail(getParams(params));
    }


    // Wraps the goods id into a JSON request body
    private String getParams(String id) {
        // For an id of 42, the result is the body {"id":"42"}; the id is always sent as a JSON
        // string, never as a number.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id",id);
        return jsonObject.toString();
    }
}
