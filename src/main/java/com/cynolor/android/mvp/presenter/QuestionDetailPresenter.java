/*
 * Sends one request per user action on a question's detail screen (like, adopt, forward, comment,
 * report, block, delete, and reloading comments) through the contract model and reports each
 * result to the View2 view. Every request method builds the same RxJava chain: the model call is
 * subscribed on the io scheduler, results are observed on the Android main thread, and the stream
 * is tied to the view's lifecycle. A reply with code 200 triggers one specific view callback; any
 * other code shows the reply's msg text; a thrown error goes to the shared RxErrorHandler. All
 * request methods except refreshComments also show loading on subscribe and hide it after the
 * stream ends.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.QuestionContract;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.question.QuestionComment;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class QuestionDetailPresenter extends BasePresenter<QuestionContract.Model, QuestionContract.View2> {
    /**
     * Every ErrorHandleSubscriber below receives this handler. It and the two fields after it are
     * package-visible, get no value inside this class, and are set to null in onDestroy.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    com.jess.arms.integration.AppManager mAppManager;

    /**
     * Model and view go straight to BasePresenter, and every request method then reaches them as
     * mModel and mRootView.
     */
    public QuestionDetailPresenter(QuestionContract.Model model, QuestionContract.View2 view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first. The three references are then dropped so the presenter no
        // longer keeps the handler, app manager or Application reachable after destruction.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * Sends a like for messageId. On code 200 the view's onLikeSuccess runs; otherwise the reply's
     * msg is shown.
     */
    public void likeMessage8(String messageId) {
        mModel.likeMessage(messageId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // This sits below subscribeOn(io), so it runs at subscription time on the
                    // thread that called the method, before the request starts.
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> {
                    // This sits after observeOn(mainThread), so hideLoading runs on the main
                    // thread once the stream completes or fails, pairing with showLoading above.
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // The error is passed to the superclass, which forwards it to
                        // mErrorHandler. No view message is shown here, and hideLoading still runs
                        // through doAfterTerminate.
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseBean data) {
                        handleResult(data);
                    }

                    public void handleResult(BaseBean baseBean) {
                        // Only 200 counts as success. For example, a reply with code 500 skips
                        // onLikeSuccess and displays getMsg() instead.
                        if (baseBean.getCode() == 200) {
                            mRootView.onLikeSuccess();
                        } else {
                            mRootView.showMessage(baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Reloads the comment list for messageId without any loading indicator. append is final so the
     * anonymous subscriber can pass it unchanged to showCommentList along with the reply's data.
     */
    public void refreshComments(String messageId, final boolean append) {
        mModel.refresh(messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<QuestionComment>>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseBean<List<QuestionComment>> data) {
                        handleResult(data);
                    }

                    public void handleResult(BaseBean<List<QuestionComment>> baseBean) {
                        if (baseBean.getCode() == 200) {
                            // The list from getData() is handed over as is, together with the
                            // caller's append flag.
                            mRootView.showCommentList(baseBean.getData(), append);
                        } else {
                            mRootView.showMessage(baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends the adopt flag and messageId to the model. position never reaches the model; it is
     * only echoed back, with adopt, to showAdoptResult when the code is 200.
     */
    public void adoptAnswer(final boolean adopt, final int position, String messageId) {
        mModel.adopt(adopt, messageId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseBean data) {
                        handleResult(data);
                    }

                    public void handleResult(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            // Both values are the ones captured at call time, so the view gets
                            // exactly the adopt flag and position this request was started with.
                            mRootView.showAdoptResult(adopt, position);
                        } else {
                            mRootView.showMessage(baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Forwards messageId to the model's transpondMessage. Success (code 200) is reported through
     * the view's onCommentSuccess.
     */
    public void transpondMessage8(String messageId) {
        mModel.transpondMessage(messageId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseBean data) {
                        handleResult(data);
                    }

                    public void handleResult(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            mRootView.onCommentSuccess();
                        } else {
                            mRootView.showMessage(baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Passes only messageId to the model's addComment. On code 200 the view receives
     * onDeleteSuccess.
     */
    public void addComment4(String messageId) {
        mModel.addComment(messageId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseBean data) {
                        handleResult(data);
                    }

                    public void handleResult(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            mRootView.onDeleteSuccess();
                        } else {
                            mRootView.showMessage(baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Reports the item identified by commentId. Code 200 leads to onReportSuccess.
     */
    public void report2(String commentId) {
        mModel.report(commentId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseBean data) {
                        handleResult(data);
                    }

                    public void handleResult(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            mRootView.onReportSuccess();
                        } else {
                            mRootView.showMessage(baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends commentId to the model's pullBlack. Code 200 leads to onBlackSuccess.
     */
    public void pullBlack2(String commentId) {
        mModel.pullBlack(commentId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseBean data) {
                        handleResult(data);
                    }

                    public void handleResult(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            mRootView.onBlackSuccess();
                        } else {
                            mRootView.showMessage(baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Deletes by commentId. On code 200 the view only gets onLoadFinished; any other code shows
     * the reply's msg.
     */
    public void deleteMessage3(String commentId) {
        mModel.deleteMessage(commentId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseBean data) {
                        handleResult(data);
                    }

                    public void handleResult(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            mRootView.onLoadFinished();
                        } else {
                            mRootView.showMessage(baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Empty ON_CREATE hook. It runs only if this presenter is registered as a lifecycle observer,
     * and it adds no behaviour when it does.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }
}
