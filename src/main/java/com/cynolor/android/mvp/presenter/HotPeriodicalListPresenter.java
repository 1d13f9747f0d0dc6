/*
 * Loads periodical articles for a given creation time in two modes that differ in how they end.
 * loadHotPeriodicalList presents a fresh list and sends no load-finished signal.
 * refreshHotPeriodicalList calls onLoadFinished on success, on a non-200 code and on a stream
 * error, and it passes a refresh flag to the view. Both run the request on IO, update the view on
 * the main thread and stop with the view's lifecycle.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.PeriodicalListContract;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.hot.periodical.PeriodicalList;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class HotPeriodicalListPresenter extends BasePresenter<PeriodicalListContract.Model, PeriodicalListContract.View2> {
    /**
     * Passed to both subscribers and cleared in onDestroy.
     */
    RxErrorHandler mErrorHandler;
    com.jess.arms.integration.AppManager mImageLoader;
    Application mApplication;

    public HotPeriodicalListPresenter(PeriodicalListContract.Model model, PeriodicalListContract.View2 rootView) {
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
     * 加载期刊文章
     *
     * @param createTime 日期
     */
    public void loadHotPeriodicalList(String createTime) {
        // The request runs on IO because the first subscribeOn wins. No loading indicator or
        // load-finished signal is sent, so a failure here only reaches mErrorHandler.
        mModel.getHotPeriodicalList(createTime)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<PeriodicalList>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<PeriodicalList> result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    private void handleResult(BaseBean<PeriodicalList> result) {
                        // Only code 200 fills the list. Any other code, for example 401, only
                        // shows the server message.
                        if (result.getCode() == 200) {
                            mRootView.showPeriodicalList(result.getData().getContent(), true);
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 加载期刊文章
     *
     * @param refresh 是否刷新
     * @param createTime 日期
     */
    public void refreshHotPeriodicalList(boolean refresh, String createTime) {
        // The refresh flag is captured by the subscriber and forwarded to showPeriodicalPage, so
        // true can replace the page and false can append to it.
        mModel.getHotPeriodicalList(createTime)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> {

                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<PeriodicalList>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<PeriodicalList> result) {
                        handleResult(result);
                    }

                    // The finished signal is needed here too, because a stream error never reaches
                    // handleResult.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onLoadFinished();
                    }

                    private void handleResult(BaseBean<PeriodicalList> result) {
                        // This is sent before the code check so that every reply ends the loading
                        // state.
                        mRootView.onLoadFinished();
                        if (result.getCode() == 200) {
                            mRootView.showPeriodicalPage(refresh, result.getData().getContent(), true);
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
