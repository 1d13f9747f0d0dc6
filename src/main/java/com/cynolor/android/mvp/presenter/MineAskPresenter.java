/*
 * Feeds a list of questions for a token to the view and acts on single items in that list.
 * loadMessages and refreshMessages send the same model request and differ only in the view call;
 * the second also passes a load-more flag. Both end the view's refresh indicator on a response or
 * an error. transpondMessageAt and likeMessageAt send an action for one message id and, on
 * success, hand the list position back to the view. Every call runs the model on IO, delivers on
 * the main thread, is disposed with the view and sends failures to the RxErrorHandler. Code 200 is
 * success; other codes show the server's message.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.AskFeedContract;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.question.AskList;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MineAskPresenter extends BasePresenter<AskFeedContract.Model, AskFeedContract.View2> {
    RxErrorHandler errorHandler;

    com.jess.arms.integration.AppManager appManager;

    Application application;

    public MineAskPresenter(AskFeedContract.Model model, AskFeedContract.View2 rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }

    /**
     * The doOnSubscribe and doAfterTerminate hooks are empty, so no loading indicator appears.
     * Instead the refresh state is closed in onNext and onError.
     */
    public void loadMessages(String token) {
        mModel.getMessageList(token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<AskList>>(errorHandler) {
                    @Override
                    public void onNext(BaseBean<AskList> askListBaseBean) {
                        // Ending the refresh before the code check stops the indicator whether or
                        // not the server answered 200.
                        mRootView.onRefreshComplete();
                        if (askListBaseBean.getCode() == 200) {
                            mRootView.showAsks(askListBaseBean.getData().getContent(), true);
                        } else {
                            mRootView.showMessage(askListBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calls super so the error still reaches the RxErrorHandler, then ends the
                        // refresh so the indicator stops after a failure.
                        super.onError(e);
                        mRootView.onRefreshComplete();
                    }
                });
    }

    /**
     * Sends the same request as loadMessages. loadMore is not sent to the server; it only reaches
     * showAskPage.
     */
    public void refreshMessages(boolean loadMore, String token) {
        mModel.getMessageList(token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<AskList>>(errorHandler) {
                    @Override
                    public void onNext(BaseBean<AskList> askListBaseBean) {
                        mRootView.onRefreshComplete();
                        if (askListBaseBean.getCode() == 200) {
                            mRootView.showAskPage(loadMore, askListBaseBean.getData().getContent(), true);
                        } else {
                            mRootView.showMessage(askListBaseBean.getMsg());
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
     * Parameters come as id then position, the reverse of likeMessageAt. Position is not checked
     * here and is handed to showUnreadCount on a 200 response. The second subscribeOn makes
     * showLoading run on the main thread.
     */
    public void transpondMessageAt(String messageId, int position) {
        mModel.transpondMessage(messageId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            mRootView.showUnreadCount(position);
                        } else {
                            mRootView.showMessage(baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Takes position first. On 200, showLikeCount receives it, and the loading indicator is shown
     * on the main thread because the second subscribeOn governs doOnSubscribe.
     */
    public void likeMessageAt(int position, String messageId) {
        mModel.likeMessage(messageId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            mRootView.showLikeCount(position);
                        } else {
                            mRootView.showMessage(baseBean.getMsg());
                        }
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }
}
