// Stand-in for MVPArms (com.jess.arms), written from this app's callers: only the members the app calls.
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

/**
 * Used by the app's Dagger components to hand the presenter to the activity.
 */
public final class BaseActivity_MembersInjector {
    private BaseActivity_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMPresenter(BaseActivity<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
