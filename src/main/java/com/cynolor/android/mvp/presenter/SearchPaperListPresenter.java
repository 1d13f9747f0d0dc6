/*
 * Presenter for a paper search list. Both methods call mModel.getPaperList with the keyword, run
 * the request on io, observe on the Android main thread and bind the stream to the view's
 * lifecycle. A BaseBean with code 200 passes its content to the view, and any other code shows the
 * reply's msg. Errors go to an ErrorHandleSubscriber built from mErrorHandler. The view's loading
 * state ends on success and on failure.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.PaperListContract;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.hot.paper.PaperList;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SearchPaperListPresenter extends BasePresenter<PaperListContract.Model, PaperListContract.View2> {
    /**
     * Every ErrorHandleSubscriber in this class is built from this handler, and it is set to null
     * in onDestroy.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    com.jess.arms.integration.AppManager mAppManager;

    public SearchPaperListPresenter(PaperListContract.Model model, PaperListContract.View2 rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    @Override
    public void onDestroy() {
        // Base teardown first, then the presenter's own references are dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * Sends a one-shot search that hands the content list and a fixed true flag to showPaperList.
     */
    public void loadPaperList(final String keyWords) {
        // The io subscribeOn is closest to the source, so it takes effect, and the mainThread
        // subscribeOn only affects where subscribing starts. observeOn then moves delivery to the
        // UI thread.
        mModel.getPaperList(keyWords)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // The subscriber is a raw type, so the Object it receives is cast to the
                        // paper envelope.
                        handleResult((BaseBean<PaperList>) o);

                    }

                    protected void handleResult(BaseBean<PaperList> result) {
                        // onLoadFinished runs before the code check, so loading ends for both
                        // outcomes.
                        mRootView.onLoadFinished();
                        // getData is used without a null check, so a reply with code 200 must
                        // carry data.
                        if (result.getCode() == 200) {
                            mRootView.showPaperList(result.getData().getContent(), true);
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the error handler has the throwable, the loading state is still
                        // ended.
                        super.onError(e);
                        mRootView.onLoadFinished();
                    }
                });
    }


    /**
     * Sends the same request, but showPagedPapers receives isRefresh unchanged and the view
     * decides from it how to place the results.
     */
    public void loadPaperListRefresh(final boolean isRefresh, String keyword) {
        Observable<BaseBean<PaperList>> list = mModel.getPaperList(keyword);
        list.subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseBean<PaperList>) o);
                    }

                    protected void handleResult(BaseBean<PaperList> result) {
                        mRootView.onLoadFinished();
                        if (result.getCode() == 200) {
                            mRootView.showPagedPapers(isRefresh, result.getData().getContent(), true);
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.onLoadFinished();
                    }
                });
    }
}
