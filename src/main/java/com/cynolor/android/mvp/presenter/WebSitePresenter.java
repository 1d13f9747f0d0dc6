/*
 * Sends a save-count request of a given type through the model and reports the outcome to the
 * view. The request runs on the io scheduler, its result arrives on the main thread, and the
 * subscription is bound to the view's lifecycle. Code 200 triggers onSaveCountSuccess, any other
 * code shows the response message, and thrown errors go to the ErrorHandleSubscriber built with
 * errorHandler.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.SaveCountContract;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class WebSitePresenter extends BasePresenter<SaveCountContract.Model, SaveCountContract.View2> {
    /**
     * These are held until onDestroy clears them; errorHandler is passed to the subscriber in
     * saveSiteCount.
     */
    RxErrorHandler errorHandler;
    com.jess.arms.integration.AppManager appManager;
    Application application;

    public WebSitePresenter(SaveCountContract.Model model, SaveCountContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Tears down the base presenter before dropping the references, so the presenter keeps no
        // Application after destruction.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }


    public void saveSiteCount(String type) {
        mModel.saveCount(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                    @Override
                    public void onNext(BaseBean booleanBaseBean) {
                        handleResponse(booleanBaseBean);
                    }

                    public void handleResponse(BaseBean booleanBaseBean) {
                        // Only code 200 counts as success; for example, a code of 401 shows getMsg
                        // and never calls onSaveCountSuccess.
                        if (booleanBaseBean.getCode() == 200) {
                            mRootView.onSaveCountSuccess();
                        } else {
                            mRootView.showMessage(booleanBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {}
}
