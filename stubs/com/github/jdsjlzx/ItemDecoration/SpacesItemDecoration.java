// Stand-in for SpacesItemDecoration (com.github.jdsjlzx), written from this app's callers: only the members the app calls.
package com.github.jdsjlzx.ItemDecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

/**
 * Spaces between the items of a grid: {@code horizontal} between columns, {@code vertical} below each row,
 * painted in {@code color}. The list's adapter is an {@link LRecyclerViewAdapter} (with no header views added);
 * its refresh header row gets no space.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int mHorizontal;
    private final int mVertical;
    private final int mSpanCount;
    private final Paint mPaint = new Paint();

    private SpacesItemDecoration(int horizontal, int vertical, int spanCount, int color) {
        this.mHorizontal = horizontal;
        this.mVertical = vertical;
        this.mSpanCount = spanCount;
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public static SpacesItemDecoration newInstance(int horizontal, int vertical, int spanCount, int color) {
        return new SpacesItemDecoration(horizontal, vertical, spanCount, color);
    }

    /** index of the view among the inner adapter's items, or -1 for the refresh header row */
    private int itemIndex(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return -1;
        }
        LRecyclerViewAdapter wrapper = (LRecyclerViewAdapter) parent.getAdapter();
        if (wrapper.isRefreshHeader(position)) {
            return -1;
        }
        int offset = wrapper.getItemCount() - wrapper.getInnerAdapter().getItemCount();
        return position - offset;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int index = itemIndex(view, parent);
        if (index < 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int column = index % mSpanCount;
        outRect.left = column * mHorizontal / mSpanCount;
        outRect.right = mHorizontal - (column + 1) * mHorizontal / mSpanCount;
        outRect.top = 0;
        outRect.bottom = mVertical;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (itemIndex(child, parent) < 0) {
                continue;
            }
            int left = layoutManager.getDecoratedLeft(child);
            int top = layoutManager.getDecoratedTop(child);
            int right = layoutManager.getDecoratedRight(child);
            int bottom = layoutManager.getDecoratedBottom(child);
            c.drawRect(left, top, child.getLeft(), bottom, mPaint);
            c.drawRect(child.getRight(), top, right, bottom, mPaint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), bottom, mPaint);
        }
    }
}
