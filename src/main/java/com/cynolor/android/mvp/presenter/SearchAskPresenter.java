/*
 * Presenter for a question list and its row actions. Each public method takes an Rx stream from
 * the AskListContract model, runs the request on the io scheduler, delivers the result on the
 * Android main thread and binds the stream to the view's lifecycle. Replies are BaseBean
 * envelopes: code 200 sends the payload to a view method, and any other code shows the envelope's
 * msg. Thrown failures go to an ErrorHandleSubscriber built from mErrorHandler. The list loads end
 * the view's refresh state on success and on failure, while like and transpond wrap the call in
 * showLoading and hideLoading.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.AskListContract;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.question.AskList;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SearchAskPresenter extends BasePresenter<AskListContract.Model, AskListContract.View2> {
    /**
     * Every ErrorHandleSubscriber in this class is built from this handler, and onDestroy sets it
     * to null together with the two fields below it.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    com.jess.arms.integration.AppManager mAppManager;

    /**
     * BasePresenter stores the model and view, and the requests below read them as mModel and
     * mRootView.
     */
    public SearchAskPresenter(AskListContract.Model model, AskListContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Runs at ON_CREATE of the lifecycle owner that observes this presenter, and does nothing
     * there.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {}

    @Override
    public void onDestroy() {
        // The base teardown runs first, and the three fields are cleared after it so that the
        // presenter keeps no reference to them once the screen is gone.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * Runs a one-shot search for questions that match the text and hands the content list to
     * showAsks with a fixed true flag.
     */
    public void loadMessageList(String question) {
        // The source is subscribed on io because the subscribeOn nearest the source takes effect,
        // and the later mainThread subscribeOn only sets the thread where subscribing starts.
        // observeOn returns onNext and onError to the main thread so that the view calls run on
        // the UI thread.
        mModel.getMessageList(question)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // ErrorHandleSubscriber is used as a raw type, so onNext receives Object
                        // and casts it, and a payload of another type throws ClassCastException at
                        // this point.
                        handleResult((BaseBean<AskList>) o);
                    }

                    protected void handleResult(BaseBean<AskList> result) {
                        // The refresh indicator is stopped before the code is checked, so it stops
                        // for a success and for a server refusal alike.
                        mRootView.onRefreshComplete();
                        // On code 200 the data is expected to be present, because getContent is
                        // called on it directly.
                        if (result.getCode() == 200) {
                            mRootView.showAsks(result.getData().getContent(), true);
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // super passes the throwable to the RxErrorHandler, and the refresh state
                        // is then ended so that the list does not stay in its loading state.
                        super.onError(e);
                        mRootView.onRefreshComplete();
                    }
                });
    }
    /**
     * Sends the same request as loadMessageList, but passes isRefresh through unchanged to
     * showAskPage so that the view decides what to do with the page.
     */
    public void loadMessageListRefresh(final boolean isRefresh, String question) {
        Observable<BaseBean<AskList>> list = this.mModel.getMessageList(question);
        list.subscribeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToLifecycle(this.mRootView)).subscribe(new ErrorHandleSubscriber(this.mErrorHandler) {
            public void onNext(Object o) {
                handleResult((BaseBean<AskList>) o);
            }

            protected void handleResult(BaseBean<AskList> result) {
                ((AskListContract.View2) SearchAskPresenter.this.mRootView).onRefreshComplete();
                if (result.getCode() == 200) {
                    ((AskListContract.View2) SearchAskPresenter.this.mRootView).showAskPage(isRefresh, result.getData().getContent(), true);
                } else {
                    ((AskListContract.View2) SearchAskPresenter.this.mRootView).showMessage(result.getMsg());
                }
            }

            public void onError(Throwable t) {
                super.onError(t);
                ((AskListContract.View2) SearchAskPresenter.this.mRootView).onRefreshComplete();
            }
        });
    }


    /**
     * position is not sent to the server. The closure keeps it and gives it to showLikeCount once
     * the reply has code 200.
     */
    public void likeMessage(final int position, String id) {
        // doOnSubscribe sits between the two subscribeOn calls, so showLoading runs on the main
        // thread while the request runs on io. doAfterTerminate hides the loader after onNext and
        // onError have been handled, but not when the lifecycle binding disposes the stream first.
        mModel.likeMessage(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseBean) o);

                    }

                    protected void handleResult(BaseBean result) {
                        if (result.getCode() == 200) {
                            // The view gets only the row position, because the reply's data is not
                            // read.
                            mRootView.showLikeCount(position);
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Nothing beyond the error handler runs here, and the loader is hidden by
                        // doAfterTerminate.
                        super.onError(e);
                    }
                });


    }

    /**
     * The parameter order is id then position, the reverse of likeMessage. On code 200
     * showUnreadCount receives the captured position.
     */
    public void transpondMessage(String id, final int position) {
        // Uses the same thread and loader arrangement as likeMessage, with showLoading on the main
        // thread and the call on io.
        mModel.transpondMessage(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseBean) o);

                    }

                    protected void handleResult(BaseBean result) {
                        if (result.getCode() == 200) {
                            mRootView.showUnreadCount(position);
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

}
