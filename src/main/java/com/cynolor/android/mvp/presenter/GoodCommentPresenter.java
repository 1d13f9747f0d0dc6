/*
 * Refreshes and pages through comments for an spuId, pushing the content to the view. Both methods
 * run the model call on an io thread, deliver on the main thread and bind to the view's lifecycle.
 * Neither shows loading or signals completion to the view. A BaseBean code of 200 passes the
 * content on, and any other code shows the bean's message. Stream errors reach only the error
 * handler.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.GoodCommentsContract;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.goods.GoodCommentList;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class GoodCommentPresenter extends BasePresenter<GoodCommentsContract.Model, GoodCommentsContract.View2> {
    /**
     * Given to both subscribers; all stream errors end up there.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    Application mApplication;

    public GoodCommentPresenter(GoodCommentsContract.Model model, GoodCommentsContract.View2 rootView) {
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
     * Calls the model's refresh; content goes to showComments rather than showMoreComments.
     */
    public void refreshComments(String spuId) {
        mModel.refresh(spuId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<GoodCommentList>>(mErrorHandler){
                    @Override
                    public void onError(Throwable t) {
                        // Only the error handler sees failures; the view gets no callback.
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseBean<GoodCommentList> value) {
                        handleResponse(value);
                    }

                    public void handleResponse(BaseBean<GoodCommentList> result){
                        // getData is dereferenced without a check, so a 200 response must carry a
                        // GoodCommentList.
                        if(result.getCode() == 200)
                            GoodCommentPresenter.this.mRootView.showComments(result.getData().getContent(), true);
                        else mRootView.showMessage(result.getMsg());
                    }
                });
    }

    /**
     * Same chain as refreshComments, but it calls loadMore and sends content to showMoreComments.
     */
    public void loadMoreComments(String spuId) {
        mModel.loadMore(spuId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<GoodCommentList>>(mErrorHandler){
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseBean<GoodCommentList> value) {
                        handleResponse(value);
                    }

                    public void handleResponse(BaseBean<GoodCommentList> result){
                        // Code 200 shows the extra comments; any other code, e.g. 500, shows the
                        // message instead.
                        if(result.getCode() == 200)
                            GoodCommentPresenter.this.mRootView.showMoreComments(result.getData().getContent(), true);
                        else mRootView.showMessage(result.getMsg());
                    }
                });

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }
}
