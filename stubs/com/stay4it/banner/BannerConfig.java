// Stand-in for Banner's BannerConfig (com.stay4it.banner), written from this app's callers: only the members the app calls.
package com.stay4it.banner;

/** Values of {@link Banner#setBannerStyle(int)} and {@link Banner#setIndicatorGravity(int)}. */
public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;

    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
}
