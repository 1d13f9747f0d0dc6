/*
 * Image view that, when scaleRatio is positive, forces its height to its measured width divided by
 * scaleRatio, so the ratio is width over height. The ratio comes from the first attribute of
 * AutoScaleImageViewStyle or from setScaleRatio; a value of zero or less keeps the normal
 * measurement.
 */
package com.cynolor.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.cynolor.android.R;

/**
 * 按照特定比例改变的imageview
 */
public class AutoScaleImageView extends AppCompatImageView {

    /**
     * Example: 1.5 with a 300px width gives a 200px height.
     */
    public float scaleRatio = 0;

    /**
     * Views created in code skip init, so scaling stays off until setScaleRatio is called.
     */
    public AutoScaleImageView(Context context) {
        super(context);
    }

    public AutoScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AutoScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.AutoScaleImageViewStyle);
        // Index 0 of the styleable; the default of 0 leaves scaling off.
        scaleRatio = a.getFloat(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (scaleRatio <= 0) {
            return;
        }
        int imageWidth = getMeasuredWidth();
        // The cast truncates: width 100 at ratio 3 gives 33.
        int imageHeight = (int) (imageWidth / scaleRatio);
        int widthMeasureSpec_mode = MeasureSpec.EXACTLY;
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(imageWidth, widthMeasureSpec_mode);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(imageHeight, widthMeasureSpec_mode);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    public void setScaleRatio(float ratio) {
        scaleRatio = ratio;
        // requestLayout reruns onMeasure with the new ratio.
        requestLayout();
    }
}
