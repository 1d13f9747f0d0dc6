/*
 * Loads hot news articles of a given type into a list view in two modes. loadHotNewsList shows a
 * loading indicator and always presents a fresh list. loadHotNewsListRefresh shows no loading
 * indicator and forwards a refresh-or-load-more flag. Both call onRefreshComplete on every outcome
 * and show the server message when the code is not 200.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.HotNewsContract;
import com.cynolor.android.mvp.model.entity.HotNewsList;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class HotNewsListPresenter extends BasePresenter<HotNewsContract.Model, HotNewsContract.View2> {
    /**
     * Passed to both subscribers and cleared in onDestroy.
     */
    RxErrorHandler mErrorHandler;
    com.jess.arms.integration.AppManager mImageLoader;
    Application mApplication;

    public HotNewsListPresenter(HotNewsContract.Model model, HotNewsContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 加载热点文章
     *
     * @param type 热点类型
     */
    public void loadHotNewsList(String type) {
        // With two subscribeOn calls, the one nearer the source wins, so the request itself runs
        // on IO. The later subscribeOn(mainThread) makes the doOnSubscribe above it, and with it
        // showLoading, run on the main thread. hideLoading runs after the subscriber has handled
        // the end of the stream.
        mModel.getHotNewsList(type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<HotNewsList>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<HotNewsList> result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onRefreshComplete();
                    }

                    private void handleResult(BaseBean<HotNewsList> result) {
                        // Runs before the code check, so the refresh state ends even for a reply
                        // such as code 500.
                        mRootView.onRefreshComplete();
                        if (result.getCode() == 200) {
                            mRootView.showHotNews(result.getData().getContent(), true);
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 加载热点信息
     *
     * @param refresh true:刷新 false:加载
     * @param type    热点类型
     */
    public void loadHotNewsListRefresh(boolean refresh, String type) {
        // Shares the model query with loadHotNewsList, but the refresh flag is handed to
        // showHotNewsPage so the view can replace or append its page.
        mModel.getHotNewsList(type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> {

                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<HotNewsList>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<HotNewsList> result) {
                        handleResult(result);
                    }

                    // Ends the refresh state on a stream error as well, because handleResult is
                    // skipped in that case.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onRefreshComplete();
                    }

                    private void handleResult(BaseBean<HotNewsList> result) {
                        mRootView.onRefreshComplete();
                        if (result.getCode() == 200) {
                            mRootView.showHotNewsPage(refresh, result.getData().getContent(), true);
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
