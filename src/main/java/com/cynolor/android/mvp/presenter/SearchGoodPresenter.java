/*
 * Presenter for a product search list and adding a product to the cart. Each method takes an Rx
 * stream from the SearchGoodsContract model, subscribes on io, observes on the Android main thread
 * and binds the stream to the view's lifecycle. BaseBean replies with code 200 pass their content
 * to the view, and any other code shows the reply's msg. The two search methods call the same
 * mModel.searchGoods request and end the view's loading state on success and on error. The cart
 * call shows and hides a loader around the request.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.SearchGoodsContract;
import com.cynolor.android.mvp.model.entity.SearchGoodList;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SearchGoodPresenter extends BasePresenter<SearchGoodsContract.Model, SearchGoodsContract.View2> {
    /**
     * Every ErrorHandleSubscriber below is built from this handler, and onDestroy clears it.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    com.jess.arms.integration.AppManager mAppManager;

    public SearchGoodPresenter(SearchGoodsContract.Model model, SearchGoodsContract.View2 rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the fields are nulled.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * Sends a one-shot search by name. showGoodsResults receives the content list and a fixed true
     * flag.
     */
    public void loadGoodSearch(String goodName) {
        mModel.searchGoods(goodName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // The raw subscriber type makes onNext take Object, so the reply is cast
                        // to the expected envelope here.
                        handleResult((BaseBean<SearchGoodList>) o);

                    }

                    protected void handleResult(BaseBean<SearchGoodList> result) {
                        // Loading is ended first, so it ends whether or not the code is 200.
                        mRootView.onLoadFinished();
                        // With code 200 the data must be present, because getContent is called on
                        // it directly. The else branch without braces covers only the showMessage
                        // call.
                        if (result.getCode() == 200) {
                            mRootView.showGoodsResults(result.getData().getContent(), true);
                        } else
                            mRootView.showMessage(result.getMsg());

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error handler receives the throwable first, and the view's loading
                        // state is ended afterwards.
                        super.onError(e);
                        mRootView.onLoadFinished();
                    }
                });
    }

    /**
     * Sends the same request as loadGoodSearch, with isRefresh passed unchanged to showGoodsPage.
     */
    public void loadGoodSearchRefresh(final boolean isRefresh, String keyword) {
        mModel.searchGoods(keyword).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseBean<SearchGoodList>) o);
                    }

                    protected void handleResult(BaseBean<SearchGoodList> result) {
                        mRootView.onLoadFinished();
                        if (result.getCode() == 200) {
                            mRootView.showGoodsPage(isRefresh, result.getData().getContent(), true);
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.onLoadFinished();
                    }
                });
    }

    /**
     * doOnSubscribe comes after the only subscribeOn, so showLoading runs on the calling thread,
     * which must be the main thread for the view call. hideLoading runs after onNext or onError,
     * but not when the lifecycle binding disposes the stream.
     */
    public void addGoodToCar(String goodId) {
        mModel.addGoodToCar(goodId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseBean) o);

                    }

                    protected void handleResult(BaseBean result) {
                        if (result.getCode() == 200) {
                            // Only success is signalled to the view, and the reply's data is not
                            // read.
                            mRootView.onAddToCartSuccess();
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

}
