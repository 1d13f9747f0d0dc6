/*
 * Loads everything a paper detail screen shows and sends the user's actions on it: the paper
 * itself, its factors, a download URL, the collect status, collect and cancel, and a question
 * message. Each method builds its own independent RxJava chain on the inherited mModel. The
 * request runs on the io scheduler, results are observed on the Android main thread, and the
 * stream is bound to the view's lifecycle. Each call then sorts the response by code: 200 calls a
 * success method on the view, any other code goes to showMessage, and stream errors go to
 * errorHandler. All methods except loadDownloadUrl bracket the request with showLoading and
 * hideLoading.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.PaperDetailContract;
import com.cynolor.android.mvp.model.entity.DownloadEntity;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.hot.paper.FactorEntity;
import com.cynolor.android.mvp.model.entity.hot.paper.Paper;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class PaperDetailPresenter extends BasePresenter<PaperDetailContract.Model, PaperDetailContract.View2> {


    /**
     * Shared by every subscriber in this class. It is never assigned here, only cleared in
     * onDestroy.
     */
    RxErrorHandler errorHandler;
    com.jess.arms.integration.AppManager appManager;
    Application application;

    public PaperDetailPresenter(PaperDetailContract.Model model, PaperDetailContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the three references are released.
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
     * The fid is forwarded unchanged to getPaperDetail.
     */
    public void loadPaperDetail(String fid) {
        // doOnSubscribe sits below subscribeOn(io), so showLoading runs on the thread that calls
        // this method. doAfterTerminate sits below observeOn, so hideLoading runs on the main
        // thread after the error or completion has reached the subscriber. Overlapping calls are
        // not counted: if loadPaperFactors also runs, the first request to finish hides the
        // indicator while the other is still pending.
        mModel.getPaperDetail(fid).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<Paper>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Only delegates to the base class, which reports the failure through
                        // errorHandler.
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseBean<Paper> paperBaseBean) {
                        handleResult(paperBaseBean);
                    }

                    public void handleResult(BaseBean<Paper> result) {
                        if (result.getCode() == 200) {
                            // The paper object is passed to the view as received. No field is
                            // checked here.
                            mRootView.showPaperDetail(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Takes no argument and shows no loading indicator. The subscriber is typed on DownloadEntity
     * itself rather than on a BaseBean wrapper.
     */
    public void loadDownloadUrl() {
        mModel.getDownloadUrl().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DownloadEntity>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(DownloadEntity downloadEntity) {
                        handleResult(downloadEntity);
                    }

                    public void handleResult(DownloadEntity result) {
                        // DownloadEntity carries its own code, message and data, and the same rule
                        // applies: only code 200 reaches showDownloadUrl.
                        if (result.getCode() == 200) {
                            mRootView.showDownloadUrl(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Uses the same loading bracket as loadPaperDetail, keyed by the same fid.
     */
    public void loadPaperFactors(String fid) {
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
                            // The factor list is forwarded as received, so an empty list still
                            // counts as success.
                            mRootView.showPaperFactors(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Asks the model whether this fid is collected.
     */
    public void checkCollect(String fid) {
        mModel.queryCollectStatus(fid).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean<Boolean>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseBean<Boolean> booleanBaseBean) {
                        handleResult(booleanBaseBean);
                    }

                    public void handleResult(BaseBean<Boolean> result) {
                        if (result.getCode() == 200) {
                            // The Boolean payload goes straight to the view, which decides how to
                            // render the collected state.
                            mRootView.showCollectStatus(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * The raw BaseBean type is used because only the code and message are read. Any payload is
     * ignored.
     */
    public void collect(String fid) {
        mModel.collect(fid).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        handleResult(baseBean);
                    }

                    public void handleResult(BaseBean result) {
                        if (result.getCode() == 200) {
                            // Success is signalled with no data, and the collect status is not
                            // queried again here.
                            mRootView.showCollectSuccess();
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Mirror of collect: the request goes to the model's cancel with the same fid, and the view
     * gets showCancelCollectSuccess on code 200.
     */
    public void cancelCollect(String fid) {
        mModel.cancel(fid).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        handleResult(baseBean);
                    }

                    public void handleResult(BaseBean result) {
                        if (result.getCode() == 200) {
                            mRootView.showCancelCollectSuccess();
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * The params string goes to sendMessage as given, so any encoding is up to the caller.
     */
    public void pushQuestionToDoctor(String params) {
        mModel.sendMessage(params).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        handleResult(baseBean);
                    }

                    public void handleResult(BaseBean result) {
                        if (result.getCode() == 200) {
                            // Only code 200 confirms the message was sent. Any other code shows
                            // the server text instead.
                            mRootView.showMessageSent();
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

}
