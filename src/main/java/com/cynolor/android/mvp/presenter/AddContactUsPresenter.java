/*
 * Sends one add-contact request for a phone string through the model and routes the reply back to
 * the view. The network call runs on the io scheduler and results arrive on the main thread. The
 * subscription is disposed with the view's lifecycle, and a loading indicator brackets the
 * request. A reply with code 200 triggers the success callback, and any other code shows the
 * server's message. Transport errors go to the shared RxErrorHandler instead of the view
 * callbacks.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.AddContactContract;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * ================================================
 * {@link com.jess.arms.mvp.IPresenter} 的实现类,可以处理和 View 的交互,操作 Model 更新数据
 * <p>
 * <p>
 * ================================================
 */
public class AddContactUsPresenter extends BasePresenter<AddContactContract.Model, AddContactContract.View2> {
    /**
     * The subscriber is built from whatever this field holds when addContact runs, so it must be
     * set before requests start.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    AppManager mAppManager;

    public AddContactUsPresenter(AddContactContract.Model model, AddContactContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * The base teardown runs first, and then the app-wide references are dropped so the presenter
     * keeps none of them after the view is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * showLoading runs on the thread that calls this method, because the io subscribeOn sits
     * upstream of doOnSubscribe. hideLoading runs only after onError or onComplete, not when the
     * lifecycle binding disposes the stream first.
     */
    public void addContact(String phone) {
        mModel.addContact(phone)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    // Only the error handler is told; the view gets no success or message callback
                    // on a failed request.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        handleResult(baseBean);
                    }

                    // A server code of 200 means success. A reply with code 500 and msg "x" would
                    // instead call showMessage("x").
                    public void handleResult(BaseBean bean) {
                        if(bean.getCode() == 200) {
                            mRootView.onAddContactSuccess();
                        } else {
                            mRootView.showMessage(bean.getMsg());
                        }

                    }
                });
    }

    /**
     * This empty ON_CREATE hook is a placeholder with no effect.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {}
}
