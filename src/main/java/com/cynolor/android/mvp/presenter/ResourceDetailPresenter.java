/*
 * Fetches a resource's details and its collected state by uid, and lets the user collect or
 * uncollect it, passing each result to the ResourceDetailContract view. All four request methods
 * share one chain: subscribe the model call on io, show loading at subscription, observe on the
 * main thread bound to the view's lifecycle, and hide loading once the stream ends. Code 200
 * routes the reply to a method-specific view callback. Other codes show the reply's msg, and
 * thrown errors go to mErrorHandler.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.ResourceDetailContract;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.resource.ResourceEntity;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ResourceDetailPresenter extends BasePresenter<ResourceDetailContract.Model, ResourceDetailContract.View2> {
    /**
     * Every subscriber below receives this handler. It and the next two fields get no value inside
     * this class and are nulled in onDestroy.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    com.jess.arms.integration.AppManager mAppManager;

    /**
     * Model and view are stored by BasePresenter, and every method reads them as mModel and
     * mRootView.
     */
    public ResourceDetailPresenter(ResourceDetailContract.Model model, ResourceDetailContract.View2 view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        // Base teardown first, then the references are dropped so they are no longer reachable
        // through this presenter.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * Requests the detail for uid. On code 200 the ResourceEntity from getData() goes unchanged to
     * showResourceDetail.
     */
    public void loadDetail(String uid) {
        mModel.queryDetail(uid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // This sits below subscribeOn(io), so showLoading runs on the calling thread
                    // when the chain is subscribed.
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> {
                    // This follows observeOn(mainThread), so hideLoading runs on the main thread
                    // after completion or error.
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<ResourceEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseBean<ResourceEntity> data) {
                        handleResult(data);
                    }

                    public void handleResult(BaseBean<ResourceEntity> baseBean) {
                        // Only code 200 counts as success. For example, code 404 skips
                        // showResourceDetail and shows getMsg() instead.
                        if (baseBean.getCode() == 200) {
                            mRootView.showResourceDetail(baseBean.getData());
                        } else {
                            mRootView.showMessage(baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Reads whether uid is collected. The Boolean data in the reply is passed to showCollectStatus
     * as is.
     */
    public void loadCollectStatus(String uid) {
        mModel.queryCollectStatus(uid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<Boolean>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseBean<Boolean> data) {
                        handleResult(data);
                    }

                    public void handleResult(BaseBean<Boolean> baseBean) {
                        if (baseBean.getCode() == 200) {
                            mRootView.showCollectStatus(baseBean.getData());
                        } else {
                            mRootView.showMessage(baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Marks uid as collected. On code 200 the view is told through onCollectSuccess.
     */
    public void collect2(String uid) {
        mModel.collect(uid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseBean data) {
                        handleResult(data);
                    }

                    public void handleResult(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            mRootView.onCollectSuccess();
                        } else {
                            mRootView.showMessage(baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Undoes collecting for uid through the model's cancel. Code 200 triggers
     * onCancelCollectSuccess.
     */
    public void cancelCollect(String uid) {
        mModel.cancel(uid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // The error goes to mErrorHandler through the superclass, and
                        // doAfterTerminate still hides loading.
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseBean data) {
                        handleResult(data);
                    }

                    public void handleResult(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            mRootView.onCancelCollectSuccess();
                        } else {
                            mRootView.showMessage(baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Empty ON_CREATE hook with no effect on the requests.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }
}
