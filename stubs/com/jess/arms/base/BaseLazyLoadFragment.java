// Stand-in for MVPArms (com.jess.arms), written from this app's callers: only the members the app calls.
package com.jess.arms.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.jess.arms.mvp.IPresenter;

/**
 * A {@link BaseFragment} that loads its data the first time it is seen: {@link #lazyLoadData()} runs
 * once its view is set up (after {@link #initData(Bundle)}) and the fragment is resumed and visible to
 * the user (ViewPager tabs through setUserVisibleHint). It runs again for a new view, when a pager
 * destroyed the old one.
 */
public abstract class BaseLazyLoadFragment<P extends IPresenter> extends BaseFragment<P> {
    private boolean mViewReady;
    private boolean mDataLoaded;

    /**
     * Subclasses set up their views here and call super.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewReady = true;
        tryLazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewReady = false;
        mDataLoaded = false;
    }

    private void tryLazyLoad() {
        if (mViewReady && !mDataLoaded && isResumed() && getUserVisibleHint()) {
            mDataLoaded = true;
            lazyLoadData();
        }
    }

    /**
     * Loads the fragment's data; called when the fragment is first visible to the user.
     */
    protected abstract void lazyLoadData();
}
