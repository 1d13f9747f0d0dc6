/*
 * Builds the same kind of action-sheet row as DeleteButton but with black text by default. The row
 * is a white LinearLayout into which initView adds one full-width, 40dp-high, 14sp label button.
 * The label is non-clickable, so a tap is handled by this row, which is the view SheetPopWindow
 * listens on. Each initView call appends a new button, so call one overload once after
 * construction.
 */
package com.cynolor.android.widget.actionsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cynolor.android.util.ScreenUtils;

public class OptionButton extends LinearLayout {

    private Context mContext;

    public OptionButton(Context context) {
        super(context);
        this.mContext = context;
    }

    public OptionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public void initView(String content) {
        this.setBackgroundColor(0xffffffff);
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(mContext, 40.0f));
        Button rowButton = new Button(mContext);
        rowButton.setText(content);
        rowButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rowButton.setBackgroundColor(0xffffffff);
        rowButton.setLayoutParams(params);
        rowButton.setClickable(false);
        rowButton.setTextColor(0xff000000);
        this.addView(rowButton);
    }

    /**
     * color is an ARGB int passed straight to setTextColor; for example 0xff000000 gives the same
     * look as the one-argument overload.
     */
    public void initView(String content, int color) {
        this.setBackgroundColor(0xffffffff);
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(mContext, 40.0f));
        Button rowButton = new Button(mContext);
        rowButton.setText(content);
        rowButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rowButton.setBackgroundColor(0xffffffff);
        rowButton.setLayoutParams(params);
        rowButton.setClickable(false);
        rowButton.setTextColor(color);
        this.addView(rowButton);
    }

    /**
     * The key is stored as the row's tag, not the button's, because SheetPopWindow hands the row
     * to the SheetOnClickListener, which can then call v.getTag().
     */
    public void initView(String content, Object key) {
        this.setBackgroundColor(0xffffffff);
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(mContext, 40.0f));
        Button rowButton = new Button(mContext);
        rowButton.setText(content);
        rowButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rowButton.setBackgroundColor(0xffffffff);
        rowButton.setLayoutParams(params);
        rowButton.setClickable(false);
        rowButton.setTextColor(0xff000000);
        this.setTag(key);
        this.addView(rowButton);
    }
}
