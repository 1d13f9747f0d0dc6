/*
 * Presenter for a question search screen that only wires itself into the lifecycle. It declares no
 * constructor and no request methods, and onDestroy clears its three fields after the base
 * teardown.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.AskListContract;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * With no constructor declared, the implicit one calls BasePresenter's no-argument constructor, so
 * no model or view is passed in.
 */
public class SearrchAskPresenter extends BasePresenter<AskListContract.Model,AskListContract.View2> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    com.jess.arms.integration.AppManager mAppManager;

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the fields are nulled.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
