// Stand-in for PullToRefreshBase (com.lee.pullrefresh.ui), written from this app's callers: only the members the app calls.
package com.lee.pullrefresh.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A vertical layout: a refresh header (hidden until pulled), then the refreshable view. Pulling the
 * refreshable view down from its top past the header's height calls
 * {@link OnRefreshListener#onPullDownToRefresh}; {@link #onPullDownRefreshComplete()} hides the header again.
 * Children inflated from a layout are added after the refreshable view.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        /**
         * This stub never calls it, since it has no pull-up loading; the library calls it when
         * pull loading is enabled and the view is pulled up from its bottom.
         */
        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final float OFFSET_RADIO = 2.5f;

    private final T mRefreshableView;
    private final LinearLayout mHeaderLayout;
    private final ProgressBar mHeaderProgress;
    private final TextView mHeaderHint;
    private final int mHeaderHeight;
    private final int mTouchSlop;

    private OnRefreshListener<T> mRefreshListener;
    private boolean mRefreshing = false;
    private boolean mBeingDragged = false;
    private float mLastMotionY = -1;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = (int) (60 * getResources().getDisplayMetrics().density);

        mHeaderLayout = new LinearLayout(context);
        mHeaderLayout.setOrientation(HORIZONTAL);
        mHeaderLayout.setGravity(Gravity.CENTER);
        mHeaderProgress = new ProgressBar(context);
        int progressSize = mHeaderHeight / 2;
        mHeaderLayout.addView(mHeaderProgress, new LayoutParams(progressSize, progressSize));
        mHeaderHint = new TextView(context);
        mHeaderHint.setPadding(progressSize / 2, 0, 0, 0);
        mHeaderLayout.addView(mHeaderHint, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(mHeaderLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        mRefreshableView = createRefreshableView(context, attrs);
        addView(mRefreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        updateHeader();
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** true when the refreshable view shows its top, so a pull down may start */
    protected abstract boolean isReadyForPullDown();

    public T getRefreshableView() {
        return mRefreshableView;
    }

    /** Pull-down refresh: the app turns it on, and it is always on here. */
    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
    }

    /** Pull-up loading: the app turns it off, and this stand-in has none. */
    public void setPullLoadEnabled(boolean pullLoadEnabled) {
    }

    public void setOnRefreshListener(OnRefreshListener<T> refreshListener) {
        mRefreshListener = refreshListener;
    }

    /** Ends the refresh: the header hides. */
    public void onPullDownRefreshComplete() {
        mRefreshing = false;
        // The header collapses at once here, and so does a released pull that falls short below;
        // the library scrolls the header back with an animation.
        setHeaderHeight(0);
    }

    private void startRefreshing() {
        mRefreshing = true;
        setHeaderHeight(mHeaderHeight);
        if (mRefreshListener != null) {
            mRefreshListener.onPullDownToRefresh(this);
        }
    }

    private int getHeaderHeight() {
        return mHeaderLayout.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderLayout.getLayoutParams();
        lp.height = Math.max(0, height);
        mHeaderLayout.setLayoutParams(lp);
        updateHeader();
    }

    private void updateHeader() {
        mHeaderProgress.setVisibility(mRefreshing ? VISIBLE : GONE);
        if (mRefreshing) {
            mHeaderHint.setText("正在加载...");
        } else if (getHeaderHeight() >= mHeaderHeight) {
            mHeaderHint.setText("松开后刷新");
        } else {
            mHeaderHint.setText("下拉可以刷新");
        }
    }

    private boolean canPullDown() {
        return !mRefreshing && isReadyForPullDown();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canPullDown()) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = ev.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - mLastMotionY > mTouchSlop) {
                    mLastMotionY = ev.getY();
                    mBeingDragged = true;
                }
                break;
            default:
                mBeingDragged = false;
                break;
        }
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = ev.getY();
                mBeingDragged = false;
                return canPullDown();
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getY() - mLastMotionY;
                mLastMotionY = ev.getY();
                if (canPullDown()) {
                    mBeingDragged = true;
                    setHeaderHeight(getHeaderHeight() + (int) (deltaY / OFFSET_RADIO));
                    return true;
                }
                return false;
            default:
                if (mBeingDragged) {
                    mBeingDragged = false;
                    if (getHeaderHeight() >= mHeaderHeight) {
                        startRefreshing();
                    } else {
                        setHeaderHeight(0);
                    }
                    return true;
                }
                return false;
        }
    }
}
