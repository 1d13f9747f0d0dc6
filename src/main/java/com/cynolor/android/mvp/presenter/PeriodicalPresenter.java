/*
 * Handles a periodical's collect state for one view: querying it, collecting it and cancelling it.
 * Each method runs its request on the io scheduler and brackets it with showLoading and
 * hideLoading. Results arrive on the main thread, bound to the view's lifecycle, and errors go to
 * errorHandler. A code of 200 calls the matching success method on the view, and any other code
 * shows the server message. The three calls are independent, and none of them updates the others'
 * results.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.PaperCollectContract;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class PeriodicalPresenter extends BasePresenter<PaperCollectContract.Model, PaperCollectContract.View2> {


    /**
     * Shared by the three subscribers. This class never assigns it and only clears it on destroy.
     */
    RxErrorHandler errorHandler;
    com.jess.arms.integration.AppManager appManager;
    Application application;

    public PeriodicalPresenter(PaperCollectContract.Model model, PaperCollectContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the three fields are set to null.
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        application = null;
    }

    /**
     * Lifecycle hook for ON_CREATE with an empty body.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    /**
     * The fid is forwarded unchanged to queryCollectStatus.
     */
    public void checkCollectStatus(String fid) {
        // doOnSubscribe sits below subscribeOn(io), so showLoading runs on the calling thread.
        // hideLoading runs on the main thread after the error or completion. Two overlapping calls
        // each show the indicator, and the first to end hides it.
        mModel.queryCollectStatus(fid).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<Boolean>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Delegates to the base class only, so the failure is reported through
                        // errorHandler.
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseBean<Boolean> booleanBaseBean) {
                        handleResult(booleanBaseBean);
                    }

                    public void handleResult(BaseBean<Boolean> result) {
                        if (result.getCode() == 200) {
                            // The Boolean payload is passed straight through, and the view decides
                            // how to render it.
                            mRootView.showCollectStatus(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Only the code and message of the raw BaseBean are read. Any data in the response is ignored.
     */
    public void collectPeriodical(String fid) {
        mModel.collect(fid).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        handleResult(baseBean);
                    }

                    public void handleResult(BaseBean result) {
                        if (result.getCode() == 200) {
                            // The view is told of success without data, and the collect status is
                            // not fetched again here.
                            mRootView.onCollectSuccess();
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends the fid to the model's cancel, with the same loading bracket and result rule as
     * collectPeriodical.
     */
    public void cancelCollect(String fid) {
        mModel.cancel(fid).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        handleResult(baseBean);
                    }

                    public void handleResult(BaseBean result) {
                        if (result.getCode() == 200) {
                            // Only a code of 200 reaches onCancelSuccess. Anything else shows the
                            // server message.
                            mRootView.onCancelSuccess();
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }
}
