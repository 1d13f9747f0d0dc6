// Stand-in for AutoRelativeLayout (com.zhy.autolayout), written from this app's callers: only the members the app calls.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A plain RelativeLayout: sizes are taken as written, not scaled to the screen. */
public class AutoRelativeLayout extends RelativeLayout {

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
