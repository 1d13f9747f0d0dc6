/*
 * Presenter for a news search screen that only wires itself into the lifecycle. It has no
 * constructor of its own and no request methods, and onDestroy runs the base teardown and then
 * clears its three fields.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.NewsContract;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * No constructor is declared, so the implicit one calls BasePresenter's no-argument constructor
 * and passes no model or view.
 */
public class SearchNewsListPresenter extends BasePresenter<NewsContract.Model, NewsContract.View2> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    com.jess.arms.integration.AppManager mAppManager;

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the handler, manager and application are set to null.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
