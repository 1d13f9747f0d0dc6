/*
 * Drives sign-in by phone and verification code: it asks the model to send a code, trades account
 * and code for a login token, and loads a user profile into the local session. Each request runs
 * on an IO thread and reports back on the main thread. Each is tied to the view's lifecycle, and
 * failures go to the shared RxErrorHandler. Every response is a BaseBean whose code 200 takes the
 * success path, and any other code shows the server's message. The presenter keeps no state
 * between calls, so the view decides their order.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.prefs.UserSession;
import com.cynolor.android.mvp.contract.LoginByCodeContract;
import com.cynolor.android.mvp.model.entity.User;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class LoginByCodePresenter extends BasePresenter<LoginByCodeContract.Model, LoginByCodeContract.View2> {
    /**
     * Handed to every ErrorHandleSubscriber so that stream errors reach the app-wide handler. It
     * is cleared in onDestroy, so requests should be started only while the presenter is alive.
     */
    RxErrorHandler errorHandler;

    com.jess.arms.integration.AppManager appManager;

    /**
     * Context used to open UserSession when a loaded user is stored.
     */
    Application application;

    public LoginByCodePresenter(LoginByCodeContract.Model model, LoginByCodeContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base teardown first, then drops the references to the handler, manager and
     * application.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }

    /**
     * No subscribeOn follows doOnSubscribe, so showLoading runs on whatever thread calls this
     * method. hideLoading runs after either a response or an error.
     */
    public void sendVerifyCode(String phone) {
        mModel.getVeriCode(phone)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            // On success the toast puts the phone number on its own line after a
                            // line break. The view is then told which number received the code.
                            mRootView.showMessage("验证码已发送到\n手机号" + phone);
                            mRootView.showVeriCodeSent(phone);
                        } else {
                            mRootView.showMessage(baseBean.getMsg());
                        }
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    /**
     * The second subscribeOn sits below doOnSubscribe, so showLoading runs on the main thread. The
     * first subscribeOn still keeps the login request itself on IO.
     */
    public void loginByCode(String account, String veriCode) {
        mModel.loginByCode(account, veriCode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<String>>(errorHandler) {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        if (stringBaseBean.getCode() == 200) {
                            // The token is the String payload of the response and is passed to the
                            // view unchanged.
                            mRootView.showLoginToken(stringBaseBean.getData());
                        } else {
                            mRootView.showMessage(stringBaseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Fetches the profile without a loading indicator. retryWhen sits above observeOn, so each
     * retry resubscribes the model call on IO. The error handler sees a failure only after every
     * retry has failed.
     */
    public void loadUser(String userId) {
        mModel.getUser(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<User>>(errorHandler) {
                    @Override
                    public void onNext(BaseBean<User> userBaseBean) {
                        if (userBaseBean.getCode() == 200) {
                            // A 200 response must carry a User. Its id, phone, nickname, name and
                            // picture are written to the session, with the final flag true, before
                            // the view shows the user.
                            UserSession.getInstance(application).saveUser(userBaseBean.getData().getUser_id(),
                                    userBaseBean.getData().getUser_phone(), userBaseBean.getData().getUser_nick_name(),
                                    userBaseBean.getData().getUser_name(), userBaseBean.getData().getUser_pic(), true);
                            mRootView.showUser(userBaseBean.getData());
                        } else {
                            mRootView.showMessage(userBaseBean.getMsg());
                        }
                    }
                });
    }
}
