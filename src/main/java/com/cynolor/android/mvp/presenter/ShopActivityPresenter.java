package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.GoodCategoryContract;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.category.GoodCategory;
import com.jess.arms.d.e;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * View control of shop page
 */
public class ShopActivityPresenter extends BasePresenter<GoodCategoryContract.Model, GoodCategoryContract.View2> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    com.jess.arms.c.d mAppManager;

    public ShopActivityPresenter(GoodCategoryContract.Model model, GoodCategoryContract.View2 rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    public void loadGoodCategories() {
        mModel.queryGoodCategory(new com.google.gson.m().toString())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.a_())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(e.a(mRootView))
                .doAfterTerminate(() -> mRootView.d_())
                .subscribe(new ErrorHandleSubscriber(mErrorHandler) {

                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseBean<List<GoodCategory>>) o);

                    }

                    protected void handleResult(BaseBean<List<GoodCategory>> result) {
                        if (result.getCode() == 200)
                            mRootView.showGoodCategories(result.getData());
                        else
                            mRootView.a_(result.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                });
    }
}
