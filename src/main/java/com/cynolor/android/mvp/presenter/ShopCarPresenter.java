/*
 * Drives the shopping-cart screen, where each public method starts one model request and routes
 * its BaseBean result to the view. Every chain runs the request on the IO scheduler, delivers the
 * result on the Android main thread and is bound to the view's lifecycle. A code of 200 counts as
 * success and calls the matching view method. Any other code shows the server's msg through
 * showMessage, and failures of the request itself go to the RxErrorHandler held in errorHandler.
 * The quantity change, delete and address query show and hide a loading indicator, while the two
 * cart-list loads do not.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.ShopCarContract;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.goods.UserAddress;
import com.cynolor.android.mvp.model.entity.shopcar.ShopCarList;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ShopCarPresenter extends BasePresenter<ShopCarContract.Model, ShopCarContract.View2> {
    /**
     * Each request hands the value this field holds at call time to its ErrorHandleSubscriber;
     * this class never assigns it.
     */
    RxErrorHandler errorHandler;
    /**
     * Neither this field nor appManager is read in this class; both are only cleared in onDestroy.
     */
    Application application;
    AppManager appManager;


    public ShopCarPresenter(ShopCarContract.Model model, ShopCarContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the three helper references are nulled so this presenter
        // keeps none of them after destruction.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }


    /**
     * Changes the quantity of one cart line to num; position is not sent to the server but is
     * handed back with num to showShopCarError on code 200, so the view can find the row it refers
     * to.
     */
    public void modifyCarNum2(final int position, String cartId, String goodsId, String spu, String num) {
        // doOnSubscribe sits after subscribeOn(io), so showLoading runs on the subscribing thread
        // and not on IO; doAfterTerminate hides the indicator after success or error, but not when
        // the lifecycle binding disposes the chain first.
        mModel.modifyCarNum(cartId, goodsId, spu, num)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Only 200 is success, e.g. a body with code 500 still arrives in onNext
                        // and its msg is shown.
                        if (baseBean.getCode() == 200) {
                            //购物车修改成功
                            mRootView.showShopCarError(position, num);

                        } else
                            //购物车修改失败
                            mRootView.showMessage(baseBean.getMsg());
                    }

                    // Failures of the request itself end up here; the base class passes them to
                    // errorHandler, and the view gets no showMessage call from this override.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }


                });



    }

    /**
     * Deletes the cart entries named by car_ids, sent as one string, and on code 200 only calls
     * onDeleteSuccess; the cart list is not reloaded from here.
     */
    public void deleteShop(String car_ids) {
        mModel.deleteShop(car_ids)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> mRootView.hideLoading())

                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                    @Override
                    public void onNext(BaseBean s) {
                        if (s.getCode() == 200) {
                            //删除成功
                            mRootView.onDeleteSuccess();
                        } else
                            //删除失败
                            mRootView.showMessage(s.getMsg());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }


                });

    }

    /**
     * Loads one page of the user's cart; page is passed through unchanged and the page size is
     * fixed at 10, and no loading indicator is shown for this request.
     */
    public void loadShopCars(String userId, int page) {
        mModel.getShopCars(userId, 10, page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<ShopCarList>>(errorHandler) {
                    @Override
                    public void onNext(BaseBean<ShopCarList> shopCarListBaseBean) {
                        // On success only the content list inside ShopCarList reaches the view,
                        // with true as the second argument.
                        if (shopCarListBaseBean.getCode() == 200) {
                            //获取购物车信息成功
                            mRootView.showShopCars(shopCarListBaseBean.getData().getContent(), true);

                        } else
                            //获取购物车信息失败
                            mRootView.showMessage(shopCarListBaseBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }


                });

    }

    /**
     * Fetches the saved addresses of uid and hands the whole list to showAddresses on code 200,
     * with the loading indicator up while the request runs.
     */
    public void loadAddress(String uid) {
        mModel.queryAddress(uid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<UserAddress>>>(errorHandler) {

                    @Override
                    public void onNext(BaseBean<List<UserAddress>> listBaseBean) {
                        if (listBaseBean.getCode() == 200) {
                            //获取地址成功
                            mRootView.showAddresses(listBaseBean.getData());
                        } else
                            //获取地址失败
                            mRootView.showMessage(listBaseBean.getMsg());

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }


                });


    }

    /**
     * Sends the same request as loadShopCars; the only difference is that a successful page goes
     * to showShopCarPage instead of showShopCars.
     */
    public void loadMoreShopCars(String userId, int page) {
        mModel.getShopCars(userId, 10, page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<ShopCarList>>(errorHandler) {

                    @Override
                    public void onNext(BaseBean<ShopCarList> shopCarListBaseBean) {
                        if (shopCarListBaseBean.getCode() == 200) {
                            //获取购物车信息成功
                            mRootView.showShopCarPage(shopCarListBaseBean.getData().getContent(), true);

                        } else
                            //获取购物车信息失败
                            mRootView.showMessage(shopCarListBaseBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                });
    }

    /**
     * Empty ON_CREATE lifecycle hook; code added here runs when the observed lifecycle owner is
     * created.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }
}
