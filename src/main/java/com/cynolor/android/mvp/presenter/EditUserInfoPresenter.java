/*
 * Submits user info and loads the current user through the model, showing the result in the view.
 * Both methods show loading on subscribe, run the call on an io thread, deliver on the main
 * thread, bind to the view's lifecycle and hide loading after termination. A BaseBean code of 200
 * leads to the success callback; other codes show the bean's message.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.UserInfoContract;
import com.cynolor.android.mvp.model.entity.User;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class EditUserInfoPresenter extends BasePresenter<UserInfoContract.Model, UserInfoContract.View2> {
    /**
     * Receives every stream error from both subscribers.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    Application mApplication;

    public EditUserInfoPresenter(UserInfoContract.Model model, UserInfoContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base teardown first, then the extra references are cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * No main-thread subscribeOn follows doOnSubscribe here, so showLoading runs on the thread
     * that calls this method.
     */
    public void submitUserInfo(String userInfo) {
        mModel.addUserInfo(userInfo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler){
                    @Override
                    public void onError(Throwable t) {
                        // Loading is still hidden on error by doAfterTerminate; nothing else
                        // reaches the view.
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseBean value) {
                        handleResponse(value);
                    }

                    public void handleResponse(BaseBean result){
                        // Only code 200 means saved; the view then gets onAddUserInfoSuccess, and
                        // otherwise the server message.
                        if(result.getCode() == 200)
                            EditUserInfoPresenter.this.mRootView.onAddUserInfoSuccess();
                        else mRootView.showMessage(result.getMsg());
                    }
                });
    }

    /**
     * The token is passed to getUserInfo as given; on code 200 the User in the bean goes to
     * showUserInfo.
     */
    public void loadUserInfo(String token) {
        mModel.getUserInfo(token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<User>>(mErrorHandler){
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseBean<User> value) {
                        handleResponse(value);
                    }

                    public void handleResponse(BaseBean<User> result){
                        // Any non-200 code, e.g. 403, shows the message and skips showUserInfo.
                        if(result.getCode() == 200)
                            EditUserInfoPresenter.this.mRootView.showUserInfo(result.getData());
                        else mRootView.showMessage(result.getMsg());
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }
}
