/*
 * Loads a user's address list for a phone string and hands it to the view. The model call runs on
 * io, the result is observed on the main thread, and the subscription is bound to the view's
 * lifecycle. No loading indicator is shown. A reply code of 200 passes the data list to
 * showAddresses, any other code shows the server's msg, and exceptions go to the shared
 * RxErrorHandler.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.AddressListContract;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.goods.UserAddress;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * ================================================
 * {@link com.jess.arms.mvp.IPresenter} 的实现类,可以处理和 View 的交互,操作 Model 更新数据
 * <p>
 * <p>
 * ================================================
 */
public class AddressPresenter extends BasePresenter<AddressListContract.Model, AddressListContract.View2> {
    /**
     * The subscriber is given this handler when queryAddress runs, so the handler must be assigned
     * by then.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    AppManager mAppManager;

    public AddressPresenter(AddressListContract.Model model, AddressListContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * The references are released after the base presenter has torn down.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * No showLoading or hideLoading happens here, so the view gives no busy feedback while this
     * query runs.
     */
    public void queryAddress(String phone) {
        mModel.queryAddress(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<UserAddress>>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseBean<List<UserAddress>> baseBean) {
                        handleResult(baseBean);
                    }

                    public void handleResult(BaseBean<List<UserAddress>> bean) {
                        // On code 200 the list from getData() goes to the view unchanged,
                        // including when it is empty or null.
                        if(bean.getCode() == 200) {
                            mRootView.showAddresses(bean.getData());
                        } else {
                            mRootView.showMessage(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * The ON_CREATE hook has an empty body.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {}
}
