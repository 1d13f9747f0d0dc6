/*
 * Drives a message feed view through a MessageFeedContract model, always asking it for the list
 * with true as the first argument. Besides the list load and its paging variant, it sends like and
 * forward actions for one post. Every request runs on the IO scheduler, is observed on the main
 * thread, is bound to the view's lifecycle and passes request failures to errorHandler. Code 200
 * selects the view's success method, and any other code shows the server's msg. The list loads end
 * the view's refresh state on every outcome that reaches the subscriber.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.MessageFeedContract;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.message.MessageList;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SocialHotPresenter extends BasePresenter<MessageFeedContract.Model, MessageFeedContract.View2> {
    /**
     * Each request hands the value this field holds at call time to its ErrorHandleSubscriber;
     * this class never assigns it.
     */
    RxErrorHandler errorHandler;
    Application application;
    AppManager appManager;

    public SocialHotPresenter(MessageFeedContract.Model model, MessageFeedContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the helper references are nulled; application and
        // appManager are not read anywhere else in this class.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }


    //    点赞
    public void likeMessage12(int likes, String newsId) {
        // Sends only newsId; on code 200 the likes value given by the caller is shown as is. The
        // second subscribeOn(mainThread) puts showLoading on the main thread, while the model
        // request still runs on IO.
        mModel.likeMessage(newsId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {

                    @Override
                    public void onNext(BaseBean o) {
                        if (o.getCode() == 200) {
                            //点赞成功
                            mRootView.showLikeCount(likes);
                        } else {
                            //点赞失败
                            mRootView.showMessage(o.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }


                });
    }

    /**
     * 获取帖子列表
     */
    public void loadMessageList(String userId) {
        // Unlike the paging call, this load shows no loading indicator and relies on
        // onRefreshComplete in both callbacks.
        mModel.getMessageList(true,userId)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<MessageList>>(errorHandler) {
                    @Override
                    public void onNext(BaseBean<MessageList> t) {
                        // Refresh ends before the code is checked, so a non-200 response also
                        // leaves the refresh state.
                        mRootView.onRefreshComplete();
                        if (t.getCode() == 200) {
                            mRootView.showMessages(t.getData().getContent(), true);
                        } else {
                            mRootView.showMessage(t.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Runs after the base handler has taken the error, so a failed request
                        // still ends the view's refresh state.
                        mRootView.onRefreshComplete();
                    }

                });
    }

    //转发
    public void transpondMessage12(String newsId, int unreadCount) {
        // Forwards post newsId; unreadCount is not sent, and on code 200 showUnreadCount receives
        // exactly the caller's number.
        mModel.transpondMessage(newsId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {

                    @Override
                    public void onNext(BaseBean o) {
                        if (o.getCode() == 200) {
                            //转发的成功
                            mRootView.showUnreadCount(unreadCount);
                        } else {
                            //转发失败
                            mRootView.showMessage(o.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }


                });
    }

    public void loadMoreMessages(boolean isFirstLoad, String userId) {
        // Same request as loadMessageList, with no page number; on success isFirstLoad is passed
        // unchanged to showMessagePage with the content list.
        mModel.getMessageList(true,userId)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<MessageList>>(errorHandler) {

                    @Override
                    public void onNext(BaseBean<MessageList> t) {
                        mRootView.onRefreshComplete();
                        if (t.getCode() == 200) {
                            mRootView.showMessagePage(isFirstLoad, t.getData().getContent(), true);
                        } else {
                            mRootView.showMessage(t.getMsg());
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
     * Empty ON_CREATE lifecycle hook; code added here runs when the observed lifecycle owner is
     * created.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

}
