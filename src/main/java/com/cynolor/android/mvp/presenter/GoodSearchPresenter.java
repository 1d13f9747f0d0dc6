/*
 * Runs keyword searches for goods and adds a chosen good to the cart, passing the results to the
 * search view. searchGoods and searchGoodsRefresh send the same model query. They differ only in
 * the view method that receives the list, and the second one also forwards whether the page is a
 * refresh or a load of more. Both end the view's refresh state before looking at the reply code,
 * so the indicator stops on success, on a non-200 code and on a stream error. Requests run on the
 * IO scheduler and are delivered on the main thread, bound to the view's lifecycle.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.GoodSearchContract;
import com.cynolor.android.mvp.model.entity.SearchGoodList;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class GoodSearchPresenter extends BasePresenter<GoodSearchContract.Model, GoodSearchContract.View2> {
    /**
     * Handed to every ErrorHandleSubscriber below and cleared in onDestroy.
     */
    RxErrorHandler mErrorHandler;
    com.jess.arms.integration.AppManager mImageLoader;
    Application mApplication;

    public GoodSearchPresenter(GoodSearchContract.Model model, GoodSearchContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Drops the injected references after the base teardown so the presenter no longer holds them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 根据关键字搜索商品
     *
     * @param keyword 关键字
     */
    public void searchGoods(String keyword) {
        // The list is shown through showSearchResults, which takes no refresh flag, so this path
        // always presents a fresh result set.
        mModel.searchGoods(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<SearchGoodList>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<SearchGoodList> paperDetailsEntityBaseBean) {
                        handleResult(paperDetailsEntityBaseBean);
                    }

                    // The refresh state still has to be ended here, because handleResult is never
                    // reached when the stream fails.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onRefreshComplete();
                    }

                    private void handleResult(BaseBean<SearchGoodList> result) {
                        // This is called before the code check so that a reply such as code 400
                        // also stops the refresh indicator before its message is shown.
                        mRootView.onRefreshComplete();
                        if (result.getCode() == 200) {
                            mRootView.showSearchResults(result.getData().getContent(), true);
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 根据关键字搜索商品
     *
     * @param refresh true:刷新 false:加载
     * @param keyword 关键字
     */
    public void searchGoodsRefresh(boolean refresh, String keyword) {
        // The refresh parameter is captured by the anonymous subscriber and passed through to
        // showSearchPage unchanged. For example, true lets the view replace its list, and false
        // lets it append.
        mModel.searchGoods(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<SearchGoodList>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<SearchGoodList> paperDetailsEntityBaseBean) {
                        handleResult(paperDetailsEntityBaseBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onRefreshComplete();
                    }

                    private void handleResult(BaseBean<SearchGoodList> result) {
                        mRootView.onRefreshComplete();
                        if (result.getCode() == 200) {
                            mRootView.showSearchPage(refresh, result.getData().getContent(), true);
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 将商品添加到商品车
     *
     * @param goodId 商品id
     */
    public void addGoodToCar(String goodId) {
        // showLoading runs from doOnSubscribe on the calling thread, and hideLoading runs after
        // termination. Unlike the detail screen, a stream error here leaves the view open.
        mModel.addGoodToCar(goodId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    private void handleResult(BaseBean result) {
                        if (result.getCode() == 200) {
                            mRootView.onAddToCarSuccess();
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }
}
