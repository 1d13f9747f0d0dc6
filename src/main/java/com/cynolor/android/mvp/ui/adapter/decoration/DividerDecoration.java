/*
 * Item decoration that reserves a fixed gap under every list item and paints it a solid colour.
 * The factories resolve a dp size and a colour resource into a pixel height and a colour int once,
 * at construction.
 */
package com.cynolor.android.mvp.ui.adapter.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * <p>描述：列表项之间的分割线 </p>
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final int height;
    private final Paint paint = new Paint();

    private DividerDecoration(int height, int color) {
        this.height = height;
        paint.setColor(color);
    }

    /** 分割线高度以 dp 计 */
    public static DividerDecoration create(Context context, float dp, int colorRes) {
        // Converts dp to px with rounding: 10dp at density 2.75 gives Math.round(27.5), which is
        // 28 px.
        return createDecoration(context, Math.round(dp * context.getResources().getDisplayMetrics().density), colorRes);
    }

    /** 分割线高度以 px 计 */
    public static DividerDecoration createDecoration(Context context, int px, int colorRes) {
        return new DividerDecoration(px, ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Reserves space only below each item, the last one included.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Draws across the list's width minus its left and right padding, from each visible
            // child's bottom down by height, which fills the gap reserved in getItemOffsets.
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + height, paint);
        }
    }
}
