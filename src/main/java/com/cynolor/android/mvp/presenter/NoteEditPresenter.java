/*
 * Sends edit and delete requests for a note through the model and reports the outcome to the view.
 * Each call shows a loading indicator while the request is open, runs the request on io, and
 * delivers the reply on the main thread; the chain is disposed with the view's lifecycle. Code 200
 * triggers onEditSuccess or onDeleteSuccess, any other code shows the reply's message, and
 * failures are left to ErrorHandleSubscriber.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.NoteEditContract;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class NoteEditPresenter extends BasePresenter<NoteEditContract.Model, NoteEditContract.View2> {
    /**
     * Reports request failures for both subscribers; cleared in onDestroy.
     */
    RxErrorHandler errorHandler;
    Application application;
    AppManager appManager;

    public NoteEditPresenter(NoteEditContract.Model model, NoteEditContract.View2 rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    /**
     * Runs the base teardown and then drops this presenter's references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }

    /**
     * This chain has only one subscribeOn, on io, so the doOnSubscribe below it runs showLoading
     * on the thread that calls editNote2. Callers must therefore call it from the main thread.
     */
    public void editNote2(String note) {
        mModel.editNote(note)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> {
                    // Runs after success or error, so the indicator is hidden for both; it does
                    // not run if the lifecycle binding disposes the stream first.
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                    @Override
                    public void onNext(BaseBean data) {
                        if (data.getCode() == 200) {
                            // Only reached for code 200; a non-200 reply shows its message and
                            // leaves the view in edit state.
                            mRootView.onEditSuccess();
                        } else {
                            mRootView.showMessage(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Same thread rule as editNote2: showLoading runs on the caller's thread, so call it from the
     * main thread.
     */
    public void deleteNote2(String id) {
        mModel.deleteNote(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                    @Override
                    public void onNext(BaseBean data) {
                        if (data.getCode() == 200) {
                            // Fires only on code 200; any other code shows the reply's message
                            // instead.
                            mRootView.onDeleteSuccess();
                        } else {
                            mRootView.showMessage(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
