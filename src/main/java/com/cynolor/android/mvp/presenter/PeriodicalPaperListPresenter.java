/*
 * Fetches a periodical's paper list for a grid view, either as a single load or as a page load
 * flagged as a refresh. Both methods call getPaperList with a caller-built params string and
 * observe the result on the main thread, bound to the view's lifecycle. Neither method shows a
 * loading dialog. Instead, onLoadFinished is called on every outcome, before the code check or
 * after error handling.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.PaperGridContract;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.hot.paper.PaperList;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class PeriodicalPaperListPresenter extends BasePresenter<PaperGridContract.Model, PaperGridContract.View2> {


    /**
     * Passed to both subscribers, never assigned in this class, and cleared on destroy.
     */
    RxErrorHandler errorHandler;
    com.jess.arms.integration.AppManager appManager;
    Application application;

    public PeriodicalPaperListPresenter(PaperGridContract.Model model, PaperGridContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the local references are dropped.
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        application = null;
    }

    /**
     * The params string is forwarded as given, so paging and filters are encoded by the caller.
     */
    public void loadPaperList(String params) {
        // With two subscribeOn calls, the one nearest the source wins. The request therefore runs
        // on io, and the main-thread subscribeOn only affects where the subscribe call begins
        // before it hops.
        mModel.getPaperList(params).subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<PaperList>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Runs after the base error handling, so the view's progress state ends
                        // even when the request fails.
                        mRootView.onLoadFinished();
                    }

                    @Override
                    public void onNext(BaseBean<PaperList> paperListBaseBean) {
                        handleResult(paperListBaseBean);
                    }

                    public void handleResult(BaseBean<PaperList> result) {
                        // Called before the code check, so a non-200 response still ends the
                        // view's loading state.
                        mRootView.onLoadFinished();
                        if (result.getCode() == 200) {
                            // The second argument is the constant true here and is not derived
                            // from the response.
                            mRootView.showPaperGrid(result.getData().getContent(), true);
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * The refresh flag is captured by the anonymous subscriber, which is why it is declared final.
     */
    public void loadPaperListPage(final boolean refresh,String params) {
        mModel.getPaperList(params).subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<PaperList>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onLoadFinished();
                    }

                    @Override
                    public void onNext(BaseBean<PaperList> paperListBaseBean) {
                        handleResult(paperListBaseBean);
                    }

                    public void handleResult(BaseBean<PaperList> result) {
                        mRootView.onLoadFinished();
                        if (result.getCode() == 200) {
                            // The flag is forwarded unchanged alongside the page content. The last
                            // argument is again the constant true.
                            mRootView.showPaperGridPage(refresh, result.getData().getContent(), true);
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Lifecycle hook for ON_CREATE with an empty body.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }
}
