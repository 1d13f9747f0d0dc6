/*
 * Loads pages of hot news from the model and shows them in the view, either as a plain list or as
 * a page tagged with a first-add flag. Both requests run upstream on io, deliver results on the
 * main thread, and are disposed with the view's lifecycle. A reply code of 200 shows the content;
 * any other code shows the reply's message. onLoadFinished is called on success, on non-200
 * replies and on request failure.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.NewsContract;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.hot.periodical.NewsList;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class NewsListPresenter extends BasePresenter<NewsContract.Model, NewsContract.View2> {
    /**
     * Passed to each ErrorHandleSubscriber for failure reporting; cleared on destroy.
     */
    RxErrorHandler errorHandler;
    Application application;
    AppManager appManager;

    public NewsListPresenter(NewsContract.Model model, NewsContract.View2 rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    /**
     * Calls the base teardown and then drops the three references this class holds.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }

    /**
     * No loading indicator is shown here; the view learns the request ended only through
     * onLoadFinished. subscribeOn(mainThread) has no operator between it and subscribeOn(io), so
     * the request still runs on io.
     */
    public void loadHotNewsList(String page) {
        mModel.getHotNewsList(page)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<NewsList>>(errorHandler) {
                    @Override
                    public void onNext(BaseBean<NewsList> data) {
                        // Runs before the code check so the loading state ends for any reply code.
                        mRootView.onLoadFinished();
                        if (data.getCode() == 200) {
                            mRootView.showNewsList(data.getData().getContent(), true);
                        } else {
                            mRootView.showMessage(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Covers failed requests, which never reach onNext.
                        mRootView.onLoadFinished();
                    }


                });
    }

    /**
     * Same request as loadHotNewsList, but the result goes to showNewsPage. isFirstAdd is passed
     * through unchanged, so the caller decides how the page is treated.
     */
    public void refreshHotNewsList(final boolean isFirstAdd, String page) {
        mModel.getHotNewsList(page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(()->{})
                .subscribe(new ErrorHandleSubscriber<BaseBean<NewsList>>(errorHandler) {
                    @Override
                    public void onNext(BaseBean<NewsList> data) {
                        mRootView.onLoadFinished();
                        if (data.getCode() == 200) {
                            // getData() is read only when the code is 200.
                            mRootView.showNewsPage(isFirstAdd, data.getData().getContent(), true);
                        } else {
                            mRootView.showMessage(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.onLoadFinished();
                    }
                });
    }

}
