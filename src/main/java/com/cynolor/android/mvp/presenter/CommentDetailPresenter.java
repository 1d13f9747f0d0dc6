/*
 * Sends three single-shot comment actions through the model: adding, forwarding and liking. Each
 * reports its outcome to the view. Each method shows loading when the chain is subscribed, runs
 * the model call on an io thread, returns to the main thread, binds to the view's lifecycle and
 * hides loading once the stream terminates. A BaseBean code of 200 triggers the matching success
 * callback on the view; any other code shows the bean's message. Errors go only to the shared
 * error handler.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.AddCommentContract;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CommentDetailPresenter extends BasePresenter<AddCommentContract.Model, AddCommentContract.View2> {
    /**
     * Shared by the three subscribers; it receives every stream error.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    Application mApplication;

    public CommentDetailPresenter(AddCommentContract.Model model, AddCommentContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base teardown first, then the extra references are cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * Content is passed to addComment as given; success calls onAddSuccess.
     */
    public void submitComment(String content) {
        // The main-thread subscribeOn below doOnSubscribe makes showLoading run on the UI thread,
        // while the io one nearer the source keeps the request off it. doAfterTerminate hides
        // loading after the stream completes or fails.
        mModel.addComment(content)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler){
                    @Override
                    public void onError(Throwable t) {
                        // No view call here; loading is hidden by doAfterTerminate in the chain.
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseBean value) {
                        handleResponse(value);
                    }

                    public void handleResponse(BaseBean result){
                        // Only 200 is success: with code 200 the view gets onAddSuccess, while
                        // with, say, 401 it shows the message.
                        if(result.getCode() == 200)
                            CommentDetailPresenter.this.mRootView.onAddSuccess();
                        else mRootView.showMessage(result.getMsg());
                    }
                });
    }

    /**
     * Forwards through the model's transpondtComment; success calls onTranspondSuccess.
     */
    public void forwardComment(String typeId) {
        mModel.transpondtComment(typeId)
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
                        if(result.getCode() == 200)
                            CommentDetailPresenter.this.mRootView.onTranspondSuccess();
                        else mRootView.showMessage(result.getMsg());
                    }
                });
    }

    /**
     * Like request for the given comment id, with the same loading and error handling as
     * submitComment; success calls onLikeSuccess.
     */
    public void likeComment2(String commentId) {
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
                        if(result.getCode() == 200)
                            CommentDetailPresenter.this.mRootView.onLikeSuccess();
                        else mRootView.showMessage(result.getMsg());
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }
}
