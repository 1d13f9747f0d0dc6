/*
 * Fetches a CollectionList for a type id through the model and shows its content in the view. Both
 * public methods run the request on an io thread, deliver on the main thread and bind the stream
 * to the view's lifecycle. A BaseBean with code 200 has its data unwrapped with getContent and
 * passed on; any other code shows the bean's message. The view's refresh state is ended on every
 * response and on errors.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.CollectionListContract;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.collection.CollectionList;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CollectionPresenter extends BasePresenter<CollectionListContract.Model, CollectionListContract.View2> {
    /**
     * Handed to each ErrorHandleSubscriber so stream errors go through it.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    Application mApplication;

    public CollectionPresenter(CollectionListContract.Model model, CollectionListContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base teardown first, then the handler, manager and application references are dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * Result goes to showCollections; unlike loadCollection, no caller flag is forwarded.
     */
    public void queryCollection2(String typeId) {
        mModel.queryCollection(typeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<CollectionList>>(mErrorHandler){
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Resets the refresh on errors too, so a failed query still ends it.
                        mRootView.onRefreshComplete();
                    }

                    @Override
                    public void onNext(BaseBean<CollectionList> value) {
                        handleResponse(value);
                    }

                    public void handleResponse(BaseBean<CollectionList> result){
                        // Runs before the code check, so the refresh ends for both accepted and
                        // rejected responses.
                        mRootView.onRefreshComplete();
                        // At code 200 the data must be non-null, since getContent is called on it
                        // without a check.
                        if(result.getCode() == 200)
                            CollectionPresenter.this.mRootView.showCollections(result.getData().getContent(), true);
                        else mRootView.showMessage(result.getMsg());
                    }
                });
    }

    /**
     * Same query as queryCollection2; ifLoadNew is passed unchanged to showCollectionPage along
     * with the content.
     */
    public void loadCollection(String typeId, boolean ifLoadNew) {
        mModel.queryCollection(typeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<CollectionList>>(mErrorHandler){
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onRefreshComplete();
                    }

                    @Override
                    public void onNext(BaseBean<CollectionList> value) {
                        handleResponse(value);
                    }

                    public void handleResponse(BaseBean<CollectionList> result){
                        mRootView.onRefreshComplete();
                        if(result.getCode() == 200)
                            CollectionPresenter.this.mRootView.showCollectionPage(ifLoadNew, result.getData().getContent(), true);
                        else mRootView.showMessage(result.getMsg());
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }
}
