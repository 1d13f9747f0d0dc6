/*
 * Loads the home screen content and checks for a newer app version. Both requests run on the IO
 * scheduler, deliver on the main thread and are bound to the view's lifecycle, with errors routed
 * through mErrorHandler. Neither reply is checked for a status code: home data arrives as a bare
 * entity, and the version reply is only checked for null before its data is passed on.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.HomeContract;
import com.cynolor.android.mvp.model.entity.HomeDateEntity;
import com.cynolor.android.mvp.model.entity.UpdateEntity;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View2> {
    /**
     * Handed to both subscribers below and cleared in onDestroy.
     */
    RxErrorHandler mErrorHandler;
    com.jess.arms.integration.AppManager mImageLoader;
    Application mApplication;

    public HomePresenter(HomeContract.Model model, HomeContract.View2 rootView) {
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
     * 加载首页数据
     *
     * @param refresh 是否为首次加载或刷新
     */
    public void getHomeData(boolean refresh) {
        // The model emits HomeDateEntity directly rather than a BaseBean, so there is no code or
        // message to inspect, and a failure can only arrive through onError.
        mModel.getHomeData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomeDateEntity>(mErrorHandler) {
                    @Override
                    public void onNext(HomeDateEntity homeDateEntityBaseBean) {
                        handleResult(homeDateEntityBaseBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    private void handleResult(HomeDateEntity result) {
                        // A null entity is skipped silently, and the view is not told to stop
                        // refreshing. The refresh flag is passed through so the view can tell a
                        // first load from a pull-to-refresh.
                        if (result != null) {
                            mRootView.showHomeData(result, refresh);
                        }
                    }
                });
    }

    /**
     * 获取最新的版本
     */
    public void checkVersion() {
        // Fetches the latest version description for the view to compare against the installed
        // app.
        mModel.getVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<UpdateEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<UpdateEntity> homeDateEntityBaseBean) {
                        handleResult(homeDateEntityBaseBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    private void handleResult(BaseBean<UpdateEntity> result) {
                        // Only the wrapper is checked. Its data, even when null or when the code
                        // is not 200, is handed to showVersion as is.
                        if (result != null) {
                            mRootView.showVersion(result.getData());
                        }
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }
}
