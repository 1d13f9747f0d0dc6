/*
 * Converts dp values to pixels using the system display density.
 */
package com.cynolor.android.util;

import android.content.res.Resources;

public class DensityUtils {

    private static final String TAG = "d";

    /**
     * dp --> px
     * @param dpValue
     * @return
     */
    public  static  int dpToPx(float dpValue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive results to the nearest integer: density 2.75
        // and 10 dp give 27.5 + 0.5, which truncates to 28.
        return (int) (density * dpValue + 0.5f);
    }

}
