/*
 * Drives password sign-in: loginWithPassword trades account and password for a token, and loadUser
 * fetches a profile and saves it to the local session. Both run the model call on IO and deliver
 * on the main thread. Both are disposed with the view and route failures to the RxErrorHandler. A
 * BaseBean code of 200 takes the success path; any other code shows the server's message.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.prefs.UserSession;
import com.cynolor.android.mvp.contract.LoginByPasswordContract;
import com.cynolor.android.mvp.model.entity.User;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class LoginByPassPresenter extends BasePresenter<LoginByPasswordContract.Model, LoginByPasswordContract.View2> {
    RxErrorHandler errorHandler;

    com.jess.arms.integration.AppManager appManager;

    /**
     * Context for UserSession.getInstance when a loaded user is saved. Like the other fields, it
     * is nulled in onDestroy.
     */
    Application application;

    public LoginByPassPresenter(LoginByPasswordContract.Model model, LoginByPasswordContract.View2 rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    /**
     * Unlike LoginByCodePresenter.loadUser, this load has no retry and no loading indicator, so a
     * single failure goes straight to the error handler.
     */
    public void loadUser(String userId) {
        mModel.getUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<User>>(errorHandler) {
                    @Override
                    public void onNext(BaseBean<User> userBaseBean) {
                        if (userBaseBean.getCode() == 200) {
                            // On 200 the User payload is required. Five of its fields plus the
                            // flag true are stored before showUser, so the session is updated
                            // before the view reacts.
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

    /**
     * showLoading runs on the main thread because the later subscribeOn governs doOnSubscribe,
     * while the earlier one keeps the login request on IO. hideLoading runs after either success
     * or error.
     */
    public void loginWithPassword(String account, String password) {
        mModel.loginByPassWord(account, password)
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
                            // The String payload is handed to the view as the login token.
                            mRootView.showLoginToken(stringBaseBean.getData());
                        } else {
                            mRootView.showMessage(stringBaseBean.getMsg());
                        }
                    }
                });
    }
}
