/*
 * Presenter with no requests of its own; it only clears its three references in onDestroy and has
 * an empty ON_CREATE hook.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.EmptyModelContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 我的评价
 */
public class MineCommentPresenter extends BasePresenter<EmptyModelContract, Object> {
    RxErrorHandler errorHandler;
    AppManager helper;
    Application application;

    @Override
    public void onDestroy() {
        // The base teardown runs before the fields are nulled.
        super.onDestroy();
        this.errorHandler = null;
        this.helper = null;
        this.application = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }
}
