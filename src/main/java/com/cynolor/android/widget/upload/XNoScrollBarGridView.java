/*
 * A GridView that measures itself tall enough for all of its rows, so inside a scrolling parent it
 * shows every item and does no scrolling of its own.
 */
package com.cynolor.android.widget.upload;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class XNoScrollBarGridView extends GridView {
    public XNoScrollBarGridView(Context context) {
        super(context);
    }

    public XNoScrollBarGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XNoScrollBarGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * AT_MOST with this very large bound lets GridView report its full content height instead of
     * being limited to the parent's height.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
//MeasureSpec 高两位是模式位，尺寸最大只能用 Integer.MAX_VALUE >> 2，以便完整展开所有行
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
