/*
 * Loads pages of notes from the model and shows them in the view, either as a list or as a page
 * with a refresh flag. Both requests run upstream on io, deliver results on the main thread, and
 * are disposed with the view's lifecycle. No loading indicator is used. onLoadFinished marks the
 * end of every request, whether the reply succeeds, carries a non-200 code, or the request fails.
 * Code 200 passes the page content to the view, and any other code shows the reply's message.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.NoteContract;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.note.NoteList;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class NotePresenter extends BasePresenter<NoteContract.Model, NoteContract.View2> {
    /**
     * Passed to both subscribers to report request failures; nulled on destroy.
     */
    RxErrorHandler errorHandler;
    Application application;
    AppManager appManager;

    public NotePresenter(NoteContract.Model model, NoteContract.View2 rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    /**
     * Base teardown first, then this class's own references are released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }

    /**
     * The page string goes to the model unchanged. On code 200 its content reaches showNoteList
     * with true as the second argument.
     */
    public void loadNoteList(String page) {
        mModel.getNoteList(page)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<NoteList>>(errorHandler) {
                    @Override
                    public void onNext(BaseBean<NoteList> data) {
                        // Ends the loading state before the code check, so it happens for every
                        // reply.
                        mRootView.onLoadFinished();
                        if (data.getCode() == 200) {
                            mRootView.showNoteList(data.getData().getContent(), true);
                        } else {
                            mRootView.showMessage(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Failed requests skip onNext, so the loading state is ended here instead.
                        mRootView.onLoadFinished();
                    }
                });
    }

    /**
     * Same request as loadNoteList; the refresh flag is passed unchanged to showNotePage with the
     * page content.
     */
    public void refreshNoteList(final boolean refresh, String page) {
        mModel.getNoteList(page)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<NoteList>>(errorHandler) {
                    @Override
                    public void onNext(BaseBean<NoteList> data) {
                        mRootView.onLoadFinished();
                        if (data.getCode() == 200) {
                            // getData() is only read on a code-200 reply.
                            mRootView.showNotePage(refresh, data.getData().getContent(), true);
                        } else {
                            mRootView.showMessage(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.onLoadFinished();
                    }
                });
    }

}
