/*
 * Mirrors the ask presenter for message lists: it loads pages of messages and sends like and
 * transpond requests through the model, then passes each reply to the view. Each chain subscribes
 * upstream on io, observes on the main thread, and is disposed with the view's lifecycle. A reply
 * code of 200 means success; any other code shows the reply's message, and request failures go to
 * the ErrorHandleSubscriber. Per-item actions show a loading indicator for the length of the
 * request, while list loads end with onRefreshComplete whatever the outcome.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.MessageDetailContract;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.message.MessageList;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MineTranspondMessagePresenter extends BasePresenter<MessageDetailContract.Model, MessageDetailContract.View2> {
    /**
     * Shared by every subscriber in this class to report request failures; nulled in onDestroy.
     */
    RxErrorHandler errorHandler;
    Application application;
    AppManager appManager;

    public MineTranspondMessagePresenter(MessageDetailContract.Model model, MessageDetailContract.View2 rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    /**
     * Releases the base presenter's model and view first, then this class's own references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }

    /**
     * count is not computed here. If the caller passes 3 and the reply code is 200, the view
     * receives showLikeCount(3); otherwise it shows the reply message instead.
     */
    public void likeMessage7(final int count, String id) {
        // doOnSubscribe sits below subscribeOn(mainThread), so showLoading runs on the main thread
        // while the request itself stays on io. doAfterTerminate hides the indicator after both
        // success and error.
        mModel.likeMessage(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(()->{mRootView.hideLoading();})
                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                    @Override
                    public void onNext(BaseBean data) {
                        if (data.getCode() == 200) {
                            mRootView.showLikeCount(count);
                        } else {
                            mRootView.showMessage(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error reporting is left entirely to ErrorHandleSubscriber; no view
                        // callback is made here beyond the hideLoading in doAfterTerminate.
                        super.onError(e);
                    }
                });
    }

    /**
     * Loads the given page and, on code 200, passes its content to showMessages with true.
     */
    public void loadMessageList(String page) {
        mModel.getMessageList(page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(()->{})
                .subscribe(new ErrorHandleSubscriber<BaseBean<MessageList>>(errorHandler) {
                    @Override
                    public void onNext(BaseBean<MessageList> data) {
                        // Placed ahead of the code check so the refresh state ends whether or not
                        // the reply is a success.
                        mRootView.onRefreshComplete();
                        if (data.getCode() == 200) {
                            mRootView.showMessages(data.getData().getContent(), true);
                        } else {
                            mRootView.showMessage(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.onRefreshComplete();
                    }


                });
    }

    /**
     * Takes id first and count second, the reverse of likeMessage7. A code-200 reply passes count
     * to showUnreadCount.
     */
    public void transpondMessage7(String id, final int count) {
        mModel.transpondMessage(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(()->{mRootView.hideLoading();})
                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                    @Override
                    public void onNext(BaseBean data) {
                        if (data.getCode() == 200) {
                            mRootView.showUnreadCount(count);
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
     * Same endpoint as loadMessageList. The refresh flag is passed unchanged to showMessagePage
     * with the page content.
     */
    public void refreshMessageList(final boolean refresh, String page) {
        mModel.getMessageList(page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(()->{})
                .subscribe(new ErrorHandleSubscriber<BaseBean<MessageList>>(errorHandler) {
                    @Override
                    public void onNext(BaseBean<MessageList> data) {
                        mRootView.onRefreshComplete();
                        if (data.getCode() == 200) {
                            mRootView.showMessagePage(refresh, data.getData().getContent(), true);
                        } else {
                            mRootView.showMessage(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Needed because a failed request never reaches onNext, where the success
                        // path ends the refresh.
                        mRootView.onRefreshComplete();
                    }
                });
    }

}
