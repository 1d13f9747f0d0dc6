// Stand-in for AVLoadingIndicatorView (com.wang.avi), written from this app's callers: only the members the app calls.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/** Three dots pulsing in turn while the view is shown. */
public class AVLoadingIndicatorView extends View {

    private static final long FRAME_DELAY = 50;
    private static final long PERIOD = 750;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mDefaultSize;

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub ignores the XML attributes and always draws white pulsing dots; the library
        // picks the indicator and its colour from the indicatorName and indicatorColor attributes.
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        mDefaultSize = (int) (40 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(mDefaultSize, widthMeasureSpec), resolveSize(mDefaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float spacing = width / 12;
        float radius = Math.min((width - spacing * 2) / 6, height / 2);
        float cy = getPaddingTop() + height / 2;
        long time = SystemClock.uptimeMillis() % PERIOD;
        for (int i = 0; i < 3; i++) {
            float phase = ((time + i * PERIOD / 3) % PERIOD) / (float) PERIOD;
            float scale = 0.4f + 0.6f * Math.abs(1 - 2 * phase);
            float cx = getPaddingLeft() + radius + i * (2 * radius + spacing);
            canvas.drawCircle(cx, cy, radius * scale, mPaint);
        }
        if (getVisibility() == VISIBLE && isAttachedToWindow()) {
            postInvalidateDelayed(FRAME_DELAY);
        }
    }
}
