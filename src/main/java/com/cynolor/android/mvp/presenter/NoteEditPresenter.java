package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.NoteEditContract;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.c.d;
import com.jess.arms.d.e;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class NoteEditPresenter extends BasePresenter<NoteEditContract.Model, NoteEditContract.View2> {
    RxErrorHandler errorHandler;
    Application application;
    d appManager;

    public NoteEditPresenter(NoteEditContract.Model model, NoteEditContract.View2 rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    @Override
    public void a() {
        super.a();
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }

    public void editNote(String note) {
        mModel.editNote(note)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.a_())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(e.a(mRootView))
                .doAfterTerminate(() -> {
                    mRootView.d_();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                    @Override
                    public void onNext(BaseBean data) {
                        if (data.getCode() == 200) {
                            mRootView.onEditSuccess();
                        } else {
                            mRootView.a_(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void deleteNote(String id) {
        mModel.deleteNote(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.a_())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(e.a(mRootView))
                .doAfterTerminate(() -> {
                    mRootView.d_();
                })
                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                    @Override
                    public void onNext(BaseBean data) {
                        if (data.getCode() == 200) {
                            mRootView.onDeleteSuccess();
                        } else {
                            mRootView.a_(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
