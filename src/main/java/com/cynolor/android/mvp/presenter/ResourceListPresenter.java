/*
 * Loads resources matching a keyword and hands their content list to the ResourceListContract
 * view, either as an initial list or as a refreshed or appended page. Both methods call the same
 * model query on io and deliver on the main thread, bound to the view's lifecycle. Only the
 * refresh path reports onLoadFinished, and it does so for success, a failing code and a thrown
 * error alike.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.ResourceListContract;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.base.BaseContentListBean;
import com.cynolor.android.mvp.model.entity.resource.ResourceEntity;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ResourceListPresenter extends BasePresenter<ResourceListContract.Model, ResourceListContract.View2> {
    /**
     * Every subscriber below receives this handler, and onDestroy clears it along with the other
     * two references.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    com.jess.arms.integration.AppManager mAppManager;

    public ResourceListPresenter(ResourceListContract.Model model, ResourceListContract.View2 view) {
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
     * 加载文献列表
     */
    public void loadResourceList(String keyword) {
        // The subscribeOn(io) nearest the source picks the thread for getResourceList; the later
        // mainThread call does not move it.
        mModel.getResourceList(keyword)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<BaseContentListBean<ResourceEntity>>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // Errors go only to mErrorHandler. Unlike refreshResourceList, this path
                        // does not call onLoadFinished.
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseBean<BaseContentListBean<ResourceEntity>> data) {
                        handleResult(data);
                    }

                    public void handleResult(BaseBean<BaseContentListBean<ResourceEntity>> baseBean) {
                        if (baseBean.getCode() == 200) {
                            // On code 200, the content list from the BaseContentListBean goes to
                            // showResourceList with a fixed true flag.
                            mRootView.showResourceList(baseBean.getData().getContent(), true);
                        } else {
                            mRootView.showMessage(baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 刷新、加载文献列表
     */
    public void refreshResourceList(final boolean append, String keyword) {
        // append is final so the anonymous subscriber can pass it to showResourcePage. The keyword
        // reaches the same model query as the initial load.
        mModel.getResourceList(keyword)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<BaseContentListBean<ResourceEntity>>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Ends loading on failure so the view gets onLoadFinished even without a
                        // reply.
                        mRootView.onLoadFinished();
                    }

                    @Override
                    public void onNext(BaseBean<BaseContentListBean<ResourceEntity>> data) {
                        handleResult(data);
                    }

                    public void handleResult(BaseBean<BaseContentListBean<ResourceEntity>> baseBean) {
                        // This runs before the code check, so a reply with code 500 still ends
                        // loading and then shows its msg.
                        mRootView.onLoadFinished();
                        if (baseBean.getCode() == 200) {
                            // The append flag is passed first, followed by the content list and a
                            // fixed true flag.
                            mRootView.showResourcePage(append, baseBean.getData().getContent(), true);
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
