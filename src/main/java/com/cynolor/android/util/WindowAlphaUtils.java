/*
 * Sets the alpha of the activity's whole window, where 1 is opaque and lower values let what lies
 * behind show through.
 */
package com.cynolor.android.util;

import android.app.Activity;
import android.view.WindowManager;

public class WindowAlphaUtils {

    /** 弹窗显示时调暗背后的窗口 */
    public static void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
