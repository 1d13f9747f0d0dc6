/*
 * Loads a paper list for a parent id in two modes. loadHotPaperList wraps the request in
 * showLoading and hideLoading and always presents a fresh list. refreshHotPaperList shows no
 * loading indicator and passes a refresh flag to the view. Both report onLoadFinished on every
 * outcome, then route a code-200 reply to the view and any other code to showMessage. Threading
 * matches the other presenters: the request runs on IO and the view is updated on the main thread
 * while it is alive.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.PaperListContract;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.hot.paper.PaperList;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class HotPaperListPresenter extends BasePresenter<PaperListContract.Model, PaperListContract.View2> {
    /**
     * Passed to both subscribers and cleared in onDestroy.
     */
    RxErrorHandler mErrorHandler;
    com.jess.arms.integration.AppManager mImageLoader;
    Application mApplication;

    public HotPaperListPresenter(PaperListContract.Model model, PaperListContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 加载论文列表
     *
     * @param parentId 查询参数
     */
    public void loadHotPaperList(String parentId) {
        // The outer subscribeOn(mainThread) puts showLoading on the main thread, while the inner
        // subscribeOn(io) runs the request. hideLoading follows termination, whether the stream
        // completes or fails.
        mModel.getPaperList(parentId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<PaperList>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<PaperList> result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // onLoadFinished is also needed on a stream error, since handleResult is
                        // never reached in that case.
                        mRootView.onLoadFinished();
                    }

                    private void handleResult(BaseBean<PaperList> result) {
                        // This is called before the code check. For example, a code 404 reply ends
                        // the loading state and then shows its message.
                        mRootView.onLoadFinished();
                        if (result.getCode() == 200) {
                            mRootView.showPaperList(result.getData().getContent(), true);
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 加载论文列表
     *
     * @param refresh 是否刷新
     * @param parentId 查询参数
     */
    public void refreshHotPaperList(boolean refresh, String parentId) {
        // Same query as loadHotPaperList. The refresh flag is captured and given to
        // showPagedPapers so the view can decide between replacing and appending.
        mModel.getPaperList(parentId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> {

                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<PaperList>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<PaperList> result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onLoadFinished();
                    }

                    private void handleResult(BaseBean<PaperList> result) {
                        mRootView.onLoadFinished();
                        if (result.getCode() == 200) {
                            mRootView.showPagedPapers(refresh, result.getData().getContent(), true);
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }
}
