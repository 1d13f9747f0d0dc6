/*
 * Loads AlPeriodicalEntity lists for a keyword through the model and hands them to the view. Both
 * public methods build the same Rx chain: the model call runs on an io thread, results come back
 * on the main thread, and the stream is bound to the view's lifecycle. Each response is a BaseBean
 * whose code decides the outcome. Code 200 shows the data and any other code shows the bean's
 * message. Success, rejection and stream errors all end the view's refresh state.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.AlChoiceListContract;
import com.cynolor.android.mvp.model.entity.AlPeriodicalEntity;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class AlChoicePresenter extends BasePresenter<AlChoiceListContract.Model, AlChoiceListContract.View2> {
    /**
     * Given to each ErrorHandleSubscriber, which routes stream errors to it before the view's
     * refresh is reset.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    Application mApplication;

    public AlChoicePresenter(AlChoiceListContract.Model model, AlChoiceListContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first; the three references are then cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    public void getAlChoiceList2(String keyword) {
        // With two subscribeOn calls the one nearest the source wins, so the request runs on io.
        // observeOn then moves results to the main thread before any view call.
        mModel.getAlChoiceList(keyword)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<AlPeriodicalEntity>>>(mErrorHandler){
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Ends the refresh on failure as well, so an error doesn't leave the view
                        // in its refreshing state.
                        mRootView.onRefreshComplete();
                    }

                    @Override
                    public void onNext(BaseBean<List<AlPeriodicalEntity>> value) {
                        handleResponse(value);
                    }

                    public void handleResponse(BaseBean<List<AlPeriodicalEntity>> result){
                        mRootView.onRefreshComplete();
                        // Only code 200 counts as success: a bean with code 500, say, skips the
                        // list and shows its message.
                        if(result.getCode() == 200)
                            AlChoicePresenter.this.mRootView.showAlChoices(result.getData(), false);
                        else mRootView.showMessage(result.getMsg());
                    }
                });
    }

    /**
     * Same request as getAlChoiceList2, but the result goes to showAlChoicePage with the caller's
     * pullToRefresh flag passed through unchanged; the doOnSubscribe and doAfterTerminate hooks do
     * nothing.
     */
    public void loadAlChoiceList(boolean pullToRefresh, String keyword) {
        mModel.getAlChoiceList(keyword)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<AlPeriodicalEntity>>>(mErrorHandler){
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onRefreshComplete();
                    }

                    @Override
                    public void onNext(BaseBean<List<AlPeriodicalEntity>> value) {
                        handleResponse(value);
                    }

                    public void handleResponse(BaseBean<List<AlPeriodicalEntity>> result){
                        mRootView.onRefreshComplete();
                        if(result.getCode() == 200)
                            AlChoicePresenter.this.mRootView.showAlChoicePage(pullToRefresh, result.getData(), false);
                        else mRootView.showMessage(result.getMsg());
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }
}
