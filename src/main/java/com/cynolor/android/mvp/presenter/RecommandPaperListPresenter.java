/*
 * Loads a list of recommended papers for an id and passes the page content to the
 * PaperPageContract view, either as a first load or as a refresh or append. Both methods make the
 * same model call on the io scheduler and deliver on the main thread, bound to the view's
 * lifecycle. Each outcome calls onLoadFinished before the reply code is checked.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.PaperPageContract;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.hot.paper.PaperList;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class RecommandPaperListPresenter extends BasePresenter<PaperPageContract.Model, PaperPageContract.View2> {
    /**
     * The handler is given to both subscribers below, and onDestroy clears it together with the
     * app manager and Application references.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    com.jess.arms.integration.AppManager mAppManager;

    public RecommandPaperListPresenter(PaperPageContract.Model model, PaperPageContract.View2 view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * 加载推荐文献
     */
    public void loadPaperList(String id) {
        // Two subscribeOn calls are chained. The one nearest the source, io, decides where
        // getPaperList is subscribed.
        mModel.getPaperList(id)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<PaperList>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Ends the view's loading state on failure as well, since this chain has
                        // no doAfterTerminate to do it.
                        mRootView.onLoadFinished();
                    }

                    @Override
                    public void onNext(BaseBean<PaperList> data) {
                        handleResult(data);
                    }

                    public void handleResult(BaseBean<PaperList> baseBean) {
                        // This is called before the code check, so loading ends both for a 200
                        // reply and for a failing code.
                        mRootView.onLoadFinished();
                        if (baseBean.getCode() == 200) {
                            // The content list is taken from the PaperList inside the reply, and
                            // the second argument is always true here.
                            mRootView.showPaperPage(baseBean.getData().getContent(), true);
                        } else {
                            mRootView.showMessage(baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 刷新、加载推荐文献
     */
    public void refreshPaperList(final boolean append, String id) {
        // Makes the same request as loadPaperList. The difference is that append, kept final for
        // the anonymous subscriber, is forwarded to showPaperPageAppend.
        mModel.getPaperList(id)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<PaperList>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.onLoadFinished();
                    }

                    @Override
                    public void onNext(BaseBean<PaperList> data) {
                        handleResult(data);
                    }

                    public void handleResult(BaseBean<PaperList> baseBean) {
                        mRootView.onLoadFinished();
                        if (baseBean.getCode() == 200) {
                            // The append flag goes first and the fixed true flag last, which is
                            // the reverse order from showPaperPage above.
                            mRootView.showPaperPageAppend(append, baseBean.getData().getContent(), true);
                        } else {
                            mRootView.showMessage(baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Empty ON_CREATE hook with no effect on the requests.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }
}
