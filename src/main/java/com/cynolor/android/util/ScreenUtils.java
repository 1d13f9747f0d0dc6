/*
 * Reads screen size and density from a Context's display metrics, and tests whether a screen point
 * falls inside a view.
 */
package com.cynolor.android.util;

import android.content.Context;
import android.view.View;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 根据分辨率从 dp 的单位 转成为 px(像素)
     * @param context
     * @param dpValue
     * @return
     */
    public static int dpToPx(Context context, float dpValue) {
        // 需要通过这个上下文来确定密度
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest integer: density 3 and
        // 4.2 dp give 12.6 + 0.5, which truncates to 13.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 判断是否在控件范围内
     * @param view
     * @param x
     * @param y
     * @return
     */
    public static boolean isPointInView(View view, int x, int y) {
        if (null == view) {
            return false;
        }

        int[] location = new int[2];
        // Bounds are in screen coordinates, so x and y must be too, such as raw touch positions;
        // points on the edges count as inside, and a view that has not been measured spans zero
        // size.
        view.getLocationOnScreen(location);

        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();//加上控件宽度
        int bottom = top + view.getMeasuredHeight();//加上控件高度
        if (y >= top && y <= bottom && x >= left && x <= right) {
            return true;
        }

        return false;
    }
}
