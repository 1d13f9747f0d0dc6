/*
 * Fetches a page of periodicals for a query string and gives its content list to the view, in two
 * variants. loadHotPeriodicals shows and hides loading and calls showPeriodicalList.
 * loadHotPeriodicalsByFlag shows no loading and forwards the caller's flag to showPeriodicalPage.
 * In both, onLoadFinished is called on every outcome before anything else: on error, on success
 * and on a non-200 reply, so the view can end its refresh state whatever happens. The chains use
 * the double subscribeOn pattern, bind to the view lifecycle and report exceptions through
 * RxErrorHandler.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.PeriodicalListContract;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.hot.periodical.PeriodicalList;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * ================================================
 * {@link com.jess.arms.mvp.IPresenter} 的实现类,可以处理和 View 的交互,操作 Model 更新数据
 * <p>
 * <p>
 * ================================================
 */
public class AffectoiQueryPresenter extends BasePresenter<PeriodicalListContract.Model, PeriodicalListContract.View2> {
    /**
     * Both load methods read this handler when they subscribe.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    AppManager mAppManager;

    public AffectoiQueryPresenter(PeriodicalListContract.Model model, PeriodicalListContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Base cleanup runs, then the handler, app manager and application references are dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * The lower subscribeOn(main) makes showLoading run on the main thread, and the upper
     * subscribeOn(io) still places the model call on io.
     */
    public void loadHotPeriodicals(String query) {
        mModel.getHotPeriodicalList(query)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<PeriodicalList>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // onLoadFinished also runs on errors, so a failed request still ends the
                        // view's loading-finished state after the error handler has reported it.
                        super.onError(t);
                        mRootView.onLoadFinished();
                    }
                    @Override
                    public void onNext(BaseBean<PeriodicalList> baseBean) {
                        handleResult(baseBean);
                    }

                    public void handleResult(BaseBean<PeriodicalList> bean) {
                        // This call comes before the code check, so a reply with code 500 still
                        // gets onLoadFinished and is then followed by showMessage.
                        mRootView.onLoadFinished();
                        if(bean.getCode() == 200) {
                            // The data is unwrapped to its getContent() list before it reaches the
                            // view, with true always passed as the second argument.
                            mRootView.showPeriodicalList(bean.getData().getContent(), true);
                        } else {
                            mRootView.showMessage(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * The flag is never read here. It is carried through the closure to showPeriodicalPage, so one
     * chain can serve different page requests from the view.
     */
    public void loadHotPeriodicalsByFlag(boolean flag,String query) {
        mModel.getHotPeriodicalList(query)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> {})
                .subscribe(new ErrorHandleSubscriber<BaseBean<PeriodicalList>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onLoadFinished();

                    }

                    @Override
                    public void onNext(BaseBean<PeriodicalList> baseBean) {
                        handleResult(baseBean);
                    }

                    public void handleResult(BaseBean<PeriodicalList> bean) {
                        // onLoadFinished runs before the branch, so both a 200 reply and a failure
                        // code end the loading state.
                        mRootView.onLoadFinished();
                        if(bean.getCode() == 200) {
                            mRootView.showPeriodicalPage(flag, bean.getData().getContent(), true);
                        } else {
                            mRootView.showMessage(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * This ON_CREATE hook does nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {}
}
