// Stand-in for AutoLinearLayout (com.zhy.autolayout), written from this app's callers: only the members the app calls.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A plain LinearLayout: sizes are taken as written, not scaled to the screen. */
public class AutoLinearLayout extends LinearLayout {

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
