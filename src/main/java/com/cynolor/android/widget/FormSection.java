/*
 * Plain LinearLayout used as a group marker in FormLayout, which draws no lines on it and ends the
 * preceding group.
 */
package com.cynolor.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FormSection extends LinearLayout {
    public FormSection(Context context) {
        super(context);
    }

    public FormSection(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
