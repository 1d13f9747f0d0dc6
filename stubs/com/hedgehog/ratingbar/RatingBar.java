// Stand-in for RatingBar (com.hedgehog.ratingbar), written from this app's callers: only the members the app calls.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** Five stars in a row, filled up to the rating given with {@link #setStar(float)} (halves show half filled). */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;
    private static final int FILL_COLOR = 0xFFFFB400;
    private static final int EMPTY_COLOR = 0xFFDDDDDD;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    private final int mStarSize;
    private final int mStarPadding;
    private float mStar;

    /**
     * The library's RatingBar reads star count, star size, spacing and empty and fill images from
     * its XML attributes. This stub ignores attrs and always draws five 12dp stars with 3dp gaps
     * in fixed colours.
     */
    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mStarSize = (int) (12 * density);
        mStarPadding = (int) (3 * density);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setStar(float starCount) {
        mStar = Math.max(0, Math.min(STAR_COUNT, starCount));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight() + STAR_COUNT * mStarSize + (STAR_COUNT - 1) * mStarPadding;
        int height = getPaddingTop() + getPaddingBottom() + mStarSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getHeight() - getPaddingTop() - getPaddingBottom(),
                (getWidth() - getPaddingLeft() - getPaddingRight() - (STAR_COUNT - 1) * mStarPadding) / (float) STAR_COUNT);
        if (size <= 0) {
            return;
        }
        starPath(size);
        float top = getPaddingTop();
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + mStarPadding);
            float fill = Math.max(0, Math.min(1, mStar - i));
            canvas.save();
            canvas.translate(left, top);
            mPaint.setColor(EMPTY_COLOR);
            canvas.drawPath(mStarPath, mPaint);
            if (fill > 0) {
                canvas.clipRect(0, 0, size * fill, size);
                mPaint.setColor(FILL_COLOR);
                canvas.drawPath(mStarPath, mPaint);
            }
            canvas.restore();
        }
    }

    /** a five-pointed star in a size x size square */
    private void starPath(float size) {
        mStarPath.reset();
        float c = size / 2;
        float outer = size / 2;
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = c + (float) (r * Math.cos(angle));
            float y = c + (float) (r * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }
}
