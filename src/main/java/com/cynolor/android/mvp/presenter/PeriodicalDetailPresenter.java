/*
 * Loads a periodical's detail and its factor list for one view. Both methods follow the same
 * pattern. The request runs on the io scheduler, showLoading and hideLoading bracket the call,
 * results come back on the main thread bound to the view's lifecycle, and errors go to
 * errorHandler. A code of 200 delivers the data to the view, and any other code shows the server
 * message.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.PeriodicalDetailContract;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.hot.paper.FactorEntity;
import com.cynolor.android.mvp.model.entity.hot.periodical.Periodical;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class PeriodicalDetailPresenter extends BasePresenter<PeriodicalDetailContract.Model, PeriodicalDetailContract.View2> {


    /**
     * Used by both subscribers, never assigned in this class, and cleared on destroy.
     */
    RxErrorHandler errorHandler;
    com.jess.arms.integration.AppManager appManager;
    Application application;

    public PeriodicalDetailPresenter(PeriodicalDetailContract.Model model, PeriodicalDetailContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base teardown first, then the three references are released.
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        application = null;
    }

    /**
     * Lifecycle hook for ON_CREATE with an empty body.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    /**
     * The fid is passed unchanged to getPeriodicalDetail.
     */
    public void loadPeriodicalDetail(String fid) {
        // showLoading runs on the calling thread, because doOnSubscribe sits below
        // subscribeOn(io). hideLoading runs on the main thread once the stream ends.
        mModel.getPeriodicalDetail(fid).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<Periodical>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseBean<Periodical> periodicalBaseBean) {
                        handleResult(periodicalBaseBean);
                    }

                    public void handleResult(BaseBean<Periodical> result) {
                        if (result.getCode() == 200) {
                            // The periodical object is handed over as received.
                            mRootView.showPeriodicalDetail(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Calls the model's getPaperFactors with the periodical's fid and delivers the result to
     * showPeriodicalFactors. If both loads run together, the first to finish hides the shared
     * loading indicator.
     */
    public void loadPeriodicalFactors(String fid) {
        mModel.getPaperFactors(fid).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<FactorEntity>>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseBean<List<FactorEntity>> listBaseBean) {
                        handleResult(listBaseBean);
                    }

                    public void handleResult(BaseBean<List<FactorEntity>> result) {
                        if (result.getCode() == 200) {
                            // Any list, even an empty one, counts as success when the code is 200.
                            mRootView.showPeriodicalFactors(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }
}
