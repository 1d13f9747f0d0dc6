/*
 * Fetches system messages through the model and marks messages as read, handing the results to the
 * view. Each request is delivered on the main thread, bound to the view's lifecycle so that it is
 * dropped when the view goes away, and consumed by an ErrorHandleSubscriber built with
 * errorHandler. A response code of 200 counts as success, and any other code shows the response's
 * message text instead. The two list loaders also end the view's refresh state on a success, on a
 * non-200 code and on a thrown error.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.SystemMessageContract;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.system.MessageList;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SystemMessagePresenter extends BasePresenter<SystemMessageContract.Model, SystemMessageContract.View2> {
    /**
     * These references are held until onDestroy clears them; errorHandler is the handler given to
     * each subscriber created below.
     */
    RxErrorHandler errorHandler;
    com.jess.arms.integration.AppManager appManager;
    Application application;

    public SystemMessagePresenter(SystemMessageContract.Model model, SystemMessageContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Releases the base presenter first, then drops these references so a destroyed presenter
        // no longer holds the Application or AppManager.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }


    /**
     * Requests the message list for userId and, on success, passes the response's content list to
     * showMessages with the flag set to true.
     */
    public void loadMessageList(String userId) {
        mModel.getMessageList(userId)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<MessageList>>(errorHandler) {
                    @Override
                    public void onNext(BaseBean<MessageList> messageListBaseBean) {
                        handleResponse(messageListBaseBean);
                    }

                    public void handleResponse(BaseBean<MessageList> messageListBaseBean) {
                        // The refresh state is ended before the code check, so it stops whether
                        // the server reports success or not.
                        mRootView.onRefreshComplete();
                        // getData is read only on code 200; for example, a code of 500 takes the
                        // else branch and shows getMsg instead.
                        if (messageListBaseBean.getCode() == 200) {
                            mRootView.showMessages(messageListBaseBean.getData().getContent(), true);
                        } else {
                            mRootView.showMessage(messageListBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Lets the base subscriber handle the throwable, then ends the refresh
                        // state here, because handleResponse never runs when the stream errors.
                        super.onError(t);
                        mRootView.onRefreshComplete();
                    }
                });

    }

    /**
     * Asks the model to mark messages of the given type as read; on code 200 the view receives
     * number, the caller's own value, as the unread count, and nothing from the response body is
     * used.
     */
    public void markAsRead(String type, final int number) {
        mModel.readMessage(type)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                    @Override
                    public void onNext(BaseBean messageListBaseBean) {
                        handleResponse(messageListBaseBean);
                    }

                    public void handleResponse(BaseBean messageListBaseBean) {
                        if (messageListBaseBean.getCode() == 200) {
                            mRootView.showUnreadCount(number);
                        } else {
                            mRootView.showMessage(messageListBaseBean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Requests the page keyed by last through the same model call as loadMessageList and passes
     * pullToRefresh unchanged to showMessagePage. The anonymous subscriber captures pullToRefresh,
     * so it must stay effectively final.
     */
    public void loadMessages(boolean pullToRefresh, String last) {
        mModel.getMessageList(last)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<MessageList>>(errorHandler) {
                    @Override
                    public void onNext(BaseBean<MessageList> messageListBaseBean) {
                        handleResponse(messageListBaseBean);
                    }

                    public void handleResponse(BaseBean<MessageList> messageListBaseBean) {
                        // The refresh state ends on both branches, as in loadMessageList, so a
                        // failed page does not leave the view refreshing.
                        mRootView.onRefreshComplete();
                        if (messageListBaseBean.getCode() == 200) {
                            mRootView.showMessagePage(pullToRefresh, messageListBaseBean.getData().getContent(), true);
                        } else {
                            mRootView.showMessage(messageListBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onRefreshComplete();
                    }
                });
    }

    /**
     * Registered for the ON_CREATE lifecycle event but does nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {}
}
