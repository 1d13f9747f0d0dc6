/*
 * Presenter for the shop page's category list. loadCategories sends an empty Gson JsonObject,
 * serialised to a string, to mModel.queryGoodCategory and shows a loader while the request runs on
 * io. It delivers the reply on the Android main thread and binds the stream to the view's
 * lifecycle. A BaseBean reply with code 200 passes its list of GoodCategory straight to
 * showGoodCategories, and any other code shows the reply's msg.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.GoodCategoryContract;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.category.GoodCategory;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * View control of shop page
 */
public class ShopActivityPresenter extends BasePresenter<GoodCategoryContract.Model, GoodCategoryContract.View2> {
    /**
     * Builds the ErrorHandleSubscriber in loadCategories, and onDestroy sets it to null.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    com.jess.arms.integration.AppManager mAppManager;

    public ShopActivityPresenter(GoodCategoryContract.Model model, GoodCategoryContract.View2 rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown before dropping the three references.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    public void loadCategories() {
        // The query body is a JsonObject with no fields, turned into a string. doOnSubscribe
        // follows the only subscribeOn, so showLoading runs on the caller's thread, which must be
        // the main thread. hideLoading runs after onNext or onError, but not on disposal by the
        // lifecycle binding.
        mModel.queryGoodCategory(new com.google.gson.JsonObject().toString())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber(mErrorHandler) {

                    @Override
                    public void onNext(Object o) {
                        // The raw subscriber delivers Object, so the reply is cast to an envelope
                        // that holds the category list.
                        handleResult((BaseBean<List<GoodCategory>>) o);

                    }

                    protected void handleResult(BaseBean<List<GoodCategory>> result) {
                        // On code 200 the list from getData goes to the view as returned, and it
                        // is not checked or copied here.
                        if (result.getCode() == 200)
                            mRootView.showGoodCategories(result.getData());
                        else
                            mRootView.showMessage(result.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors reach only the error handler, and the loader is hidden by
                        // doAfterTerminate.
                        super.onError(e);
                    }

                });
    }
}
