/*
 * Loads the meeting list for a token and hands its content to the view, either as a page with a
 * load-more flag (refreshMeetings) or as a whole list (loadMeetings). Both issue the same model
 * request; the flag only changes which view method receives the result. Each call works on IO,
 * reports on the main thread and is disposed with the view. Each lets the RxErrorHandler deal with
 * failures and ends the view's refresh indicator.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.MeetingListContract;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.hot.meeting.MeetingList;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MeetingsPresenter extends BasePresenter<MeetingListContract.Model, MeetingListContract.View2> {
    RxErrorHandler errorHandler;

    com.jess.arms.integration.AppManager appManager;

    Application application;

    public MeetingsPresenter(MeetingListContract.Model model, MeetingListContract.View2 rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    /**
     * onRefreshComplete is called from doAfterTerminate and again from onNext. After a success it
     * therefore runs twice, and after an error once, so the view's method must tolerate repeated
     * calls.
     */
    public void refreshMeetings(boolean loadMore, String token) {
        mModel.getMeetingList(token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> {
                    mRootView.onRefreshComplete();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean<MeetingList>>(errorHandler) {
                    @Override
                    public void onNext(BaseBean<MeetingList> meetingListBaseBean) {
                        mRootView.onRefreshComplete();
                        if (meetingListBaseBean.getCode() == 200) {
                            // loadMore is passed through unchanged, and the third argument is
                            // always true here.
                            mRootView.showMeetingPage(loadMore, meetingListBaseBean.getData().getContent(), true);
                        } else {
                            mRootView.showMessage(meetingListBaseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * This chain has no doAfterTerminate, so the refresh indicator is ended in onNext for a
     * response and in onError for a failure.
     */
    public void loadMeetings(String token) {
        mModel.getMeetingList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<MeetingList>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Calls super so the error still reaches the RxErrorHandler, then ends the
                        // refresh.
                        super.onError(t);
                        mRootView.onRefreshComplete();
                    }

                    @Override
                    public void onNext(BaseBean<MeetingList> meetingListBaseBean) {
                        // The indicator ends before the code is checked, so it stops for both 200
                        // and non-200 responses.
                        mRootView.onRefreshComplete();
                        if (meetingListBaseBean.getCode() == 200) {
                            mRootView.showMeetings(meetingListBaseBean.getData().getContent(), true);
                        } else {
                            mRootView.showMessage(meetingListBaseBean.getMsg());
                        }
                    }
                });
    }
}
