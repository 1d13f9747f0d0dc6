/*
 * Serves one message's detail screen: it loads the message's comments and runs single-message
 * actions keyed by the message id. Each action follows one pattern. It calls the model on IO,
 * shows a loading indicator on subscribe and hides it after the stream ends. It delivers on the
 * main thread, is disposed with the view and sends failures to the RxErrorHandler. A BaseBean code
 * of 200 fires a view callback fixed per method, and any other code shows the server's message.
 * The methods keep no state, so they may be called in any order.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.CommentContract2;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.message.Comment;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MessageDetailPresenter extends BasePresenter<CommentContract2.Model, CommentContract2.View2> {
    RxErrorHandler errorHandler;

    com.jess.arms.integration.AppManager appManager;

    Application application;

    public MessageDetailPresenter(CommentContract2.Model model, CommentContract2.View2 rootView) {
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
     * Loads without a loading indicator. loadMore is not sent to the model; it only travels with
     * the list to showComments.
     */
    public void refreshComments(String messageId, boolean loadMore) {
        mModel.refresh(messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<Comment>>>(errorHandler) {
                    @Override
                    public void onNext(BaseBean<List<Comment>> stringBaseBean) {
                        if (stringBaseBean.getCode() == 200) {
                            // The payload is the comment list, given to the view as is.
                            mRootView.showComments(stringBaseBean.getData(), loadMore);
                        } else {
                            mRootView.showMessage(stringBaseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * On a 200 response the view is closed through killMyself.
     */
    public void deleteMessage2(String messageId) {
        mModel.deleteMessage(messageId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            mRootView.killMyself();
                        } else {
                            mRootView.showMessage(baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends a like for the message. On 200 the view is notified through onDeleteSuccess, which is
     * the callback this method invokes.
     */
    public void likeMessage2(String messageId) {
        mModel.likeMessage(messageId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            mRootView.onDeleteSuccess();
                        } else {
                            mRootView.showMessage(baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Calls the model's transpondMessage for the message. On 200 the view receives
     * onAddCommentSuccess.
     */
    public void transpondMessage2(String messageId) {
        mModel.transpondMessage(messageId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            mRootView.onAddCommentSuccess();
                        } else {
                            mRootView.showMessage(baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Calls the model's addComment with the message id as its only argument. On 200 the view
     * receives onLikeSuccess.
     */
    public void addComment3(String messageId) {
        mModel.addComment(messageId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            mRootView.onLikeSuccess();
                        } else {
                            mRootView.showMessage(baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Reports the message. As with delete, a 200 response closes the view through killMyself.
     */
    public void reportMessage(String messageId) {
        mModel.report(messageId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            mRootView.killMyself();
                        } else {
                            mRootView.showMessage(baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Passes the message id to the model's pullBlack. On 200 the view receives onReportSuccess.
     */
    public void blockUser(String messageId) {
        mModel.pullBlack(messageId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            mRootView.onReportSuccess();
                        } else {
                            mRootView.showMessage(baseBean.getMsg());
                        }
                    }
                });
    }

}
