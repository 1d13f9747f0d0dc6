/*
 * Loads a comment list for a type id and sends like and forward requests for single comments,
 * reporting each result to the view. Every chain runs the model call on an io thread, delivers on
 * the main thread and is bound to the view's lifecycle. The two list loads call onLoadFinished on
 * every response and error but show no loading. The two per-comment actions show loading on
 * subscribe and hide it after termination. In all handlers a BaseBean code of 200 means success
 * and any other code shows the bean's message.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.CommentContract;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.hot.periodical.CommentList;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CommentFragmentPresenter extends BasePresenter<CommentContract.Model, CommentContract.View2> {
    /**
     * Passed to each ErrorHandleSubscriber; all stream errors go through it.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    Application mApplication;

    public CommentFragmentPresenter(CommentContract.Model model, CommentContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base teardown first, then the three references are cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * One-shot load: content goes to showCommentList with no pull-to-refresh flag, and the
     * subscribe and terminate hooks do nothing.
     */
    public void loadCommentList(String typeId) {
        mModel.getCommentList(typeId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<CommentList>>(mErrorHandler){
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Ends the load on failure too, so the view doesn't stay in its loading
                        // state.
                        mRootView.onLoadFinished();
                    }

                    @Override
                    public void onNext(BaseBean<CommentList> value) {
                        handleResponse(value);
                    }

                    public void handleResponse(BaseBean<CommentList> result){
                        // Called before checking the code, so the load ends for accepted and
                        // rejected responses alike.
                        mRootView.onLoadFinished();
                        // Data is read without a null check, so a 200 response must carry a
                        // CommentList.
                        if(result.getCode() == 200)
                            CommentFragmentPresenter.this.mRootView.showCommentList(result.getData().getContent(), true);
                        else mRootView.showMessage(result.getMsg());
                    }
                });
    }

    /**
     * Forwards the comment through transpondtComment. position isn't sent to the model; it is only
     * handed back to the view on success.
     */
    public void forwardCommentWithPosition(String commentId, int position) {
        // The main-thread subscribeOn after doOnSubscribe makes showLoading run on the UI thread;
        // doAfterTerminate hides loading once the stream completes or fails.
        mModel.transpondtComment(commentId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler){
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseBean value) {
                        handleResponse(value);
                    }

                    public void handleResponse(BaseBean result){
                        // On code 200 the view gets showLikeCount with the caller's position;
                        // other codes only show the message.
                        if(result.getCode() == 200)
                            CommentFragmentPresenter.this.mRootView.showLikeCount(position);
                        else mRootView.showMessage(result.getMsg());
                    }
                });
    }

    /**
     * Same request as loadCommentList, but pullToRefresh is passed unchanged to showCommentPage
     * with the content.
     */
    public void refreshCommentList(boolean pullToRefresh, String typeId) {
        mModel.getCommentList(typeId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<CommentList>>(mErrorHandler){
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onLoadFinished();

                    }

                    @Override
                    public void onNext(BaseBean<CommentList> value) {
                        handleResponse(value);
                    }

                    public void handleResponse(BaseBean<CommentList> result){
                        mRootView.onLoadFinished();
                        if(result.getCode() == 200)
                            CommentFragmentPresenter.this.mRootView.showCommentPage(pullToRefresh, result.getData().getContent(), true);
                        else mRootView.showMessage(result.getMsg());
                    }
                });
    }

    /**
     * Likes the comment with the same loading pattern as forwardCommentWithPosition; position is
     * again used only in the view callback.
     */
    public void likeCommentWithPosition(String commentId, int position) {
        mModel.likeComment(commentId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler){
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseBean value) {
                        handleResponse(value);
                    }

                    public void handleResponse(BaseBean result){
                        // Code 200 calls showTranspondCount with the caller's position; other
                        // codes show the message.
                        if(result.getCode() == 200)
                            CommentFragmentPresenter.this.mRootView.showTranspondCount(position);
                        else mRootView.showMessage(result.getMsg());
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }
}
