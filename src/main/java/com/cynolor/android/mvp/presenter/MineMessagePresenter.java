/*
 * Presenter that sends like, forward, load and reload requests through UserMessageContract.Model
 * and reports each outcome to its view. Each request runs on the IO scheduler, runs its
 * doOnSubscribe hook on the main thread, delivers on the main thread and is bound to the view
 * lifecycle. A local handleResult treats code 200 as success and shows the server's msg for every
 * other code. Like and forward wrap the request in showLoading and hideLoading and show a number
 * the caller supplies. Load and reload pass the list from getContent() to the view and end its
 * refresh state whether the call succeeds or fails.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.UserMessageContract;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.message.MessageList;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MineMessagePresenter extends BasePresenter<UserMessageContract.Model, UserMessageContract.View2> {
    /**
     * Given to every ErrorHandleSubscriber here, so errors from all four requests share one
     * handler; it is nulled in onDestroy.
     */
    RxErrorHandler errorHandler;
    AppManager helper;
    Application application;

    public MineMessagePresenter(UserMessageContract.Model model, UserMessageContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the presenter's references to the app and the handler
        // are released.
        super.onDestroy();
        this.errorHandler = null;
        this.helper = null;
        this.application = null;
    }

    /**
     * Called on ON_CREATE; the body is empty.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    /**
     * 点赞
     */
    public void likeMessage(final int like, String msgID) {
        // The first subscribeOn sends the request to IO, and the second moves showLoading onto the
        // UI thread. observeOn(mainThread) then keeps view calls on the UI thread, and
        // bindToLifecycle disposes the call when the view's lifecycle ends.
        mModel.likeMessage(msgID)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // Because the subscriber is raw, the emission is an Object; anything that
                        // is not a BaseBean throws at this cast.
                        handleResult((BaseBean)o);
                    }

                    public void handleResult(BaseBean bean){
                        /**请求成功*/
                        if (bean.getCode() == 200) {
                            // The caller's like is shown, not a figure from the reply. For
                            // example, like 4 with code 200 shows 4, while code 401 shows the msg
                            // and the count stays as it was.
                            mRootView.showLikeCount(like);
                        } else {
                            mRootView.showMessage(bean.getMsg());
                        }
                    }

                    // Delegates to the base handler; hideLoading follows through doAfterTerminate
                    // unless the stream was disposed first.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void loadMessages(String id) {
        // Both hooks are empty, so no loading dialog is shown; onRefreshComplete is the only
        // completion signal the view gets.
        mModel.getMessageList(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> {
                })
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseBean<MessageList>)o);
                    }

                    public void handleResult(BaseBean<MessageList> bean){
                        // Done before the code check so that a rejected request also stops the
                        // refresh.
                        mRootView.onRefreshComplete();
                        if (bean.getCode() == 200) {
                            // The list is read with getContent() and passed with true; this
                            // assumes a 200 reply has data.
                            mRootView.showMessages(bean.getData().getContent(), true);
                        } else {
                            mRootView.showMessage(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // handleResult is skipped on an error, so the refresh state must be ended
                        // here.
                        mRootView.onRefreshComplete();
                    }
                });
    }

    /**
     * 转发
     */
    public void transpondMessage(String msgID, final int unreadCount) {
        // Same pipeline as likeMessage, with loading shown for the duration of the call.
        mModel.transpondMessage(msgID)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseBean)o);
                    }

                    public void handleResult(BaseBean bean){
                        /**请求成功*/
                        if (bean.getCode() == 200) {
                            // Shows the caller's unreadCount unchanged on 200, e.g. 2 stays 2.
                            mRootView.showUnreadCount(unreadCount);
                        } else {
                            mRootView.showMessage(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 重新加载
     */
    public void reloadMessages(boolean isMessagePage, String id) {
        // Same request as loadMessages; isMessagePage is captured and forwarded with the content
        // to showMessagePage.
        mModel.getMessageList(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> {
                })
                .subscribe(new ErrorHandleSubscriber(errorHandler) {

                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseBean<MessageList>)o);
                    }

                    public void handleResult(BaseBean<MessageList> bean){
                        mRootView.onRefreshComplete();
                        if (bean.getCode() == 200) {
                            // Passes the caller's isMessagePage, the content list and true to the
                            // view.
                            mRootView.showMessagePage(isMessagePage, bean.getData().getContent(), true);
                        } else {
                            mRootView.showMessage(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Ends the refresh after a failed reload, as loadMessages does.
                        mRootView.onRefreshComplete();
                    }
                });
    }
}
