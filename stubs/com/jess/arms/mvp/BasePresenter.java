// Stand-in for MVPArms (com.jess.arms), written from this app's callers: only the members the app calls.
package com.jess.arms.mvp;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Base of the app's presenters. When the view is a LifecycleOwner (an activity or fragment), the
 * presenter and its model observe the view's lifecycle, so their @OnLifecycleEvent methods run.
 * The view type is left unbounded: MineCommentPresenter uses {@code Object}.
 */
public class BasePresenter<M extends IModel, V> implements IPresenter, LifecycleObserver {
    protected M mModel;
    protected V mRootView;

    public BasePresenter() {
    }

    /**
     * No null checks here, unlike MVPArms, which rejects a null model or view.
     */
    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
        if (mRootView instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) mRootView).getLifecycle();
            lifecycle.addObserver(this);
            if (mModel instanceof LifecycleObserver) {
                lifecycle.addObserver((LifecycleObserver) mModel);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (mRootView instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) mRootView).getLifecycle();
            lifecycle.removeObserver(this);
            if (mModel instanceof LifecycleObserver) {
                lifecycle.removeObserver((LifecycleObserver) mModel);
            }
        }
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
    }
}
