/*
 * Presenter for sending a message. send calls mModel.sendMessage, shows a loader while the request
 * runs on io, and returns the BaseBean reply on the Android main thread while the stream is bound
 * to the view's lifecycle. Code 200 calls onSendSuccess, any other code shows the reply's msg, and
 * thrown errors go to an ErrorHandleSubscriber built from mErrorHandler.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.MessageSendContract;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SendMessagePresenter extends BasePresenter<MessageSendContract.Model, MessageSendContract.View2> {
    /**
     * The handler for send's ErrorHandleSubscriber, cleared in onDestroy.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    com.jess.arms.integration.AppManager mAppManager;

    public SendMessagePresenter(MessageSendContract.Model model, MessageSendContract.View2 rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the references are dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    public void send(String message) {
        // doOnSubscribe sits between the io and mainThread subscribeOn calls, so showLoading runs
        // on the main thread while the request runs on io. doAfterTerminate hides the loader after
        // onNext or onError, but not when the lifecycle binding disposes the stream.
        mModel.sendMessage(message)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // The raw subscriber passes Object, so the reply is cast to BaseBean
                        // before it is checked.
                        handleResult((BaseBean) o);
                    }

                    protected void handleResult(BaseBean result) {
                        if (result.getCode() == 200) {
                            mRootView.onSendSuccess();
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the error handler reacts, and the loader is still hidden by
                        // doAfterTerminate.
                        super.onError(e);
                    }
                });

    }
}
