/*
 * Fetches pages of orders and hands each page to the order view. Both public methods build the
 * same RxJava chain on the inherited mModel. The request runs on the io scheduler, results arrive
 * on the Android main thread, and the stream is bound to the view's lifecycle. Code 200 goes to
 * showOrderList, any other code shows the server message, and stream errors go to errorHandler.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.OrderContract;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.order.OrderList;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class OrderPresenter extends BasePresenter<OrderContract.Model, OrderContract.View2> {


    /**
     * Handed to every ErrorHandleSubscriber below; this class only reads it or clears it and never
     * assigns it.
     */
    RxErrorHandler errorHandler;
    com.jess.arms.integration.AppManager appManager;
    Application application;

    public OrderPresenter(OrderContract.Model model, OrderContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown first, then drops the three references so the presenter stops
        // holding them.
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        application = null;
    }

    /**
     * The page string is forwarded to queryOrders unchanged and no paging state is kept here, so
     * the caller decides which page comes next. No loading indicator is shown.
     */
    public void loadOrders(String page) {
        mModel.queryOrders(page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<OrderList>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Only delegates, so a failed request reaches errorHandler and the view
                        // gets no list call.
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseBean<OrderList> orderListBaseBean) {
                        handleResult(orderListBaseBean);
                    }

                    public void handleResult(BaseBean<OrderList> result) {
                        if (result.getCode() == 200) {
                            // The second argument is the negation of isLast: a page with isLast
                            // false sends true, which means more pages remain, and the final page
                            // sends false.
                            mRootView.showOrderList(result.getData().getContent(), !result.getData().isLast());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });

    }

    /**
     * Same request and handling as loadOrders, so a reload reaches the view through the same
     * showOrderList call.
     */
    public void reloadOrders(String page) {
        mModel.queryOrders(page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<OrderList>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseBean<OrderList> orderListBaseBean) {
                        handleResult(orderListBaseBean);
                    }

                    public void handleResult(BaseBean<OrderList> result) {
                        if (result.getCode() == 200) {
                            mRootView.showOrderList(result.getData().getContent(), !result.getData().isLast());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Lifecycle hook for ON_CREATE with an empty body.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }
}
