/*
 * Presenter that issues three independent requests for its view: a count fetch, a share-info fetch
 * and an icon update. Each request subscribes on the IO scheduler, delivers on the main thread and
 * is bound to the view lifecycle, so its subscription is disposed when that lifecycle ends. The
 * two fetches pass BaseBean data straight to the view without any loading indicator. The icon
 * update shows loading while it runs and, on success, writes the icon into UserSession before
 * updating the view. Any code other than 200 shows the server's msg, and stream errors go to the
 * shared RxErrorHandler.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.MineShareContract;
import com.cynolor.android.mvp.model.entity.ShareEntity;
import com.cynolor.android.mvp.model.entity.StatisticsEntity;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.prefs.UserSession;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MineFragmentPresenter extends BasePresenter<MineShareContract.Model, MineShareContract.View2> {
    /**
     * Used as the error handler for all three subscribers; cleared with the other fields in
     * onDestroy.
     */
    RxErrorHandler errorHandler;
    AppManager helper;
    Application application;

    public MineFragmentPresenter(MineShareContract.Model model, MineShareContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the references are dropped.
        super.onDestroy();
        this.errorHandler = null;
        this.helper = null;
        this.application = null;
    }

    /**
     * 我的页面数量统计
     */
    public void getMineCount(String uid) {
        // There is no doOnSubscribe hook here, so the second subscribeOn has nothing to move to
        // the UI thread; the request itself still runs on IO because the first subscribeOn applies
        // to the source.
        mModel.getMineCount(uid)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseBean<StatisticsEntity>)o);
                    }

                    public void handleResult(BaseBean<StatisticsEntity> bean){
                        /**请求成功*/
                        if (bean.getCode() == 200) {
                            // On 200, getData() is handed to the view as it is.
                            mRootView.showMineCount(bean.getData());
                        } else {
                            mRootView.showMessage(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void updateUserIcon(String uid, final String icon) {
        // The model call receives only uid; icon is kept by the subscriber and used only after a
        // 200 reply.
        mModel.addIcon(uid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseBean)o);
                    }

                    public void handleResult(BaseBean bean){
                        /**请求成功*/
                        if (bean.getCode() == 200) {
                            // The session store is written before the view is told, and the
                            // application field supplies its context.
                            UserSession.getInstance(application).saveUserInfo("", "", icon);
                            mRootView.showIconResult(icon);
                        } else {
                            mRootView.showMessage(bean.getMsg());
                        }
                    }

                    // On failure neither the session nor the view icon changes; hideLoading runs
                    // after termination.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void getShareInfo(String uid) {
        // Same shape as getMineCount: no loading indicator, and on 200 the ShareEntity goes to
        // showShareInfo.
        mModel.getShareAppInfo(uid)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseBean<ShareEntity>)o);
                    }

                    public void handleResult(BaseBean<ShareEntity> bean){
                        /**请求成功*/
                        if (bean.getCode() == 200) {
                            mRootView.showShareInfo(bean.getData());
                        } else {
                            mRootView.showMessage(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Empty ON_CREATE hook; nothing needs to run before the request methods.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }
}
