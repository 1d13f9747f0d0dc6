/*
 * Drives a goods detail screen: it loads a good, its comments and its favourite status, and it
 * sends favourite, unfavourite and add-to-cart requests. Each public method follows the same path.
 * The model returns a stream that is subscribed on the IO scheduler, delivers on the Android main
 * thread and is bound to the view's lifecycle. An ErrorHandleSubscriber then unwraps the BaseBean
 * reply. A reply with code 200 goes to a view callback specific to that request, and any other
 * code shows the server message. The methods share no state beyond the injected fields, so they
 * can be called in any order.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.GoodDetailContract;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.goods.GoodCommentList;
import com.cynolor.android.mvp.model.entity.goods.Goods;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class GoodDetailPresenter extends BasePresenter<GoodDetailContract.Model, GoodDetailContract.View2> {
    /**
     * Handed to every ErrorHandleSubscriber below, so stream errors are routed through it; it is
     * cleared in onDestroy.
     */
    RxErrorHandler mErrorHandler;
    com.jess.arms.integration.AppManager mImageLoader;
    Application mApplication;

    /**
     * BasePresenter keeps the model and view passed here as mModel and mRootView, which every
     * request below reads.
     */
    public GoodDetailPresenter(GoodDetailContract.Model model, GoodDetailContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * The base teardown runs first, then the injected references are dropped so the presenter
     * keeps no Application or handler alive after the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 根据商品id查询商品详情
     *
     * @param goodId 商品id
     */
    public void getGoodDetail(String goodId) {
        // The network call runs on an IO thread, and the result is switched to the main thread
        // before any view method is touched. bindToLifecycle ties the request to mRootView so it
        // does not outlive the view.
        mModel.queryGoodDetail(goodId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<Goods>>(mErrorHandler) {
                    // Each emitted reply goes through handleResult, which splits success from a
                    // server-side failure by the reply code.
                    @Override
                    public void onNext(BaseBean<Goods> paperDetailsEntityBaseBean) {
                        handleResult(paperDetailsEntityBaseBean);
                    }

                    // A transport or parsing error goes to mErrorHandler through the superclass,
                    // and the view gets no further callback here.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    private void handleResult(BaseBean<Goods> result) {
                        // Only exactly 200 counts as success. For example, a reply with code 500
                        // and msg "x" calls showMessage("x"), and showGoodDetail is not called.
                        if (result.getCode() == 200) {
                            mRootView.showGoodDetail(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }


    /**
     * 根据商品id查询商品评论
     *
     * @param goodId 商品id
     */
    public void getGoodComments(String goodId) {
        // Same threading and lifecycle binding as getGoodDetail, but for the comment list of the
        // good.
        mModel.queryGoodComments(goodId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<GoodCommentList>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<GoodCommentList> paperDetailsEntityBaseBean) {
                        handleResult(paperDetailsEntityBaseBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    private void handleResult(BaseBean<GoodCommentList> result) {
                        if (result.getCode() == 200) {
                            // The view receives the content list inside the data, not the wrapper,
                            // so a 200 reply is expected to carry non-null data.
                            mRootView.showGoodComments(result.getData().getContent());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 查询商品的收藏状态
     *
     * @param goodId 商品id
     */
    public void getCollectStatus(String goodId) {
        // The Boolean data of a 200 reply is handed to the view unchanged, so the view decides how
        // to show the favourite state.
        mModel.queryCollectStatus(goodId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<Boolean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Boolean> paperDetailsEntityBaseBean) {
                        handleResult(paperDetailsEntityBaseBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    private void handleResult(BaseBean<Boolean> result) {
                        if (result.getCode() == 200) {
                            mRootView.showCollectStatus(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 收藏商品
     *
     * @param goodId 商品id
     */
    public void collectGood(String goodId) {
        // The reply carries no typed data, so only its code and message are read.
        mModel.collect(goodId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean result) {
                        handleResult(result);
                    }

                    // After the error handler has run, the view is asked to close itself. A failed
                    // favourite request therefore ends the detail screen, while a non-200 reply
                    // only shows a message.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.killMyself();
                    }

                    private void handleResult(BaseBean result) {
                        if (result.getCode() == 200) {
                            mRootView.onCollectSuccess();
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 取消收藏商品
     *
     * @param goodId 商品id
     */
    public void cancelCollect(String goodId) {
        // Mirror of collectGood for removing the favourite. It has the same split between a
        // message on a non-200 code and closing the view on a stream error.
        mModel.cancel(goodId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // As in collectGood, a stream error closes the screen once the error
                        // handler has run.
                        mRootView.killMyself();
                    }

                    private void handleResult(BaseBean result) {
                        if (result.getCode() == 200) {
                            mRootView.onCancelCollectSuccess();
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 将商品添加到商品车
     *
     * @param goodId 商品id
     */
    public void addGoodToCar2(String goodId) {
        // showLoading runs in doOnSubscribe, on the thread that calls this method, before the
        // request starts. hideLoading runs after the subscriber has handled onComplete or onError,
        // so the indicator is removed on success and on failure alike.
        mModel.addGoodToCar(goodId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // After an error the view is closed, so hideLoading from doAfterTerminate
                        // reaches a view that is already finishing.
                        mRootView.killMyself();
                    }

                    private void handleResult(BaseBean result) {
                        if (result.getCode() == 200) {
                            mRootView.onAddToCarSuccess();
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * The annotation makes this run on ON_CREATE of any lifecycle the presenter observes; the body
     * is empty.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }
}
