package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.SearchBrandContract;
import com.cynolor.android.mvp.model.entity.SearchGoodList;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.d.e;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SearchBrandPresenter extends BasePresenter<SearchBrandContract.Model, SearchBrandContract.View2> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    com.jess.arms.c.d mAppManager;

    public SearchBrandPresenter(SearchBrandContract.Model model, SearchBrandContract.View2 rootView) {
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

    public void loadBrandSearch(String keyword) {
        this.mModel.searchBrand(keyword).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(e.a(this.mRootView)).subscribe(new ErrorHandleSubscriber(this.mErrorHandler) {
            public void onNext(Object o) {
                this.handleResult((BaseBean<SearchGoodList>) o);
            }

            protected void handleResult(BaseBean<SearchGoodList> result) {
                ((SearchBrandContract.View2) SearchBrandPresenter.this.mRootView).onLoadFinished();
                if (result.getCode() == 200) {
                    ((SearchBrandContract.View2) SearchBrandPresenter.this.mRootView).showSearchResults(((SearchGoodList) result.getData()).getContent(), true);
                } else {
                    ((SearchBrandContract.View2) SearchBrandPresenter.this.mRootView).a_(result.getMsg());
                }

            }

            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }


    public void loadBrandSearchRefresh(final boolean isRefresh, String keyword) {
        Observable<BaseBean<SearchGoodList>> list = mModel.searchBrand(keyword);
        list.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(e.a(mRootView))
                .subscribe(new ErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseBean<SearchGoodList>) o);

                    }

                    protected void handleResult(BaseBean<SearchGoodList> result) {
                        mRootView.onLoadFinished();
                        if (result.getCode() == 200) {
                            mRootView.showSearchPage(isRefresh, result.getData().getContent(), true);
                        } else {
                            mRootView.a_(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void addGoodToCar(String goodId) {
        mModel.addGoodToCar(goodId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.a_())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(e.a(mRootView))
                .doAfterTerminate(() -> mRootView.d_())
                .subscribe(new ErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseBean) o);

                    }

                    protected void handleResult(BaseBean result) {
                        if (result.getCode() == 200) {
                            mRootView.onAddToCartSuccess();
                        } else {
                            mRootView.a_(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

}
