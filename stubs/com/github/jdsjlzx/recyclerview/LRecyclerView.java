// Stand-in for LRecyclerView (com.github.jdsjlzx), written from this app's callers: only the members the app calls.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

/**
 * A RecyclerView with pull-down refresh (a header row with a progress bar, shown while refreshing)
 * and load-more when scrolled to the last item. Refresh and load-more end with {@link #refreshComplete(int)}.
 */
public class LRecyclerView extends RecyclerView {

    private static final float DRAG_RATE = 2f;

    private boolean mPullRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing = false;
    private boolean mLoadingData = false;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private FrameLayout mRefreshHeader;
    private int mRefreshHeight;
    private float mLastY = -1;

    public LRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        mRefreshHeight = (int) (56 * getResources().getDisplayMetrics().density);
        mRefreshHeader = new FrameLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        int size = mRefreshHeight * 2 / 3;
        mRefreshHeader.addView(progressBar, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        mRefreshHeader.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (adapter instanceof LRecyclerViewAdapter) {
            ((LRecyclerViewAdapter) adapter).setRefreshHeader(mRefreshHeader);
        }
        super.setAdapter(adapter);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    /** The header always shows the platform ProgressBar, whatever the style. */
    public void setRefreshProgressStyle(int style) {
    }

    /** Load-more shows no footer, whatever the style. */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /** Shows the refresh header and calls the refresh listener (pull refresh must be enabled). */
    public void refresh() {
        if (mRefreshing) {
            return;
        }
        if (mPullRefreshEnabled && mRefreshListener != null) {
            mRefreshing = true;
            setHeaderHeight(mRefreshHeight);
            mRefreshListener.onRefresh();
        }
    }

    /** Ends the current refresh or load-more (pageSize: the page size the caller loads). */
    public void refreshComplete(int pageSize) {
        if (mRefreshing) {
            mRefreshing = false;
            setHeaderHeight(0);
        } else if (mLoadingData) {
            mLoadingData = false;
        }
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mRefreshHeader.getLayoutParams();
        if (lp.height != height) {
            lp.height = height;
            mRefreshHeader.setLayoutParams(lp);
        }
    }

    /** the list shows its top: the refresh header row is laid out at the top edge */
    private boolean isOnTop() {
        return mRefreshHeader.getParent() == this && mRefreshHeader.getTop() >= getPaddingTop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = (ev.getRawY() - mLastY) / DRAG_RATE;
                mLastY = ev.getRawY();
                if (mPullRefreshEnabled && mRefreshListener != null && !mRefreshing && isOnTop()) {
                    int height = Math.max(0, mRefreshHeader.getLayoutParams().height + (int) deltaY);
                    if (height > 0 || mRefreshHeader.getLayoutParams().height > 0) {
                        setHeaderHeight(height);
                        return true;
                    }
                }
                break;
            default:
                mLastY = -1;
                if (!mRefreshing && mRefreshHeader.getLayoutParams().height > 0) {
                    if (mRefreshHeader.getLayoutParams().height >= mRefreshHeight && mPullRefreshEnabled && mRefreshListener != null) {
                        refresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        checkLoadMore();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    /** Calls the load-more listener once the last item is visible and the list is longer than the screen. */
    private void checkLoadMore() {
        if (mLoadMoreListener == null || !mLoadMoreEnabled || mLoadingData || mRefreshing) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        // Only linear layouts (GridLayoutManager extends LinearLayoutManager, so grids count)
        // trigger load-more in this stub; a StaggeredGridLayoutManager never does here, unlike the
        // real LRecyclerView, which also checks staggered grids.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        if (visibleItemCount > 0 && lastVisibleItemPosition >= totalItemCount - 1 && totalItemCount > visibleItemCount) {
            mLoadingData = true;
            mLoadMoreListener.onLoadMore();
        }
    }
}
