// Stand-in for UltimateBar 3.x (com.github.zackratos.ultimatebar), written from this app's callers: only the members the app calls.
package com.github.zackratos.ultimatebar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Sets the window's status bar (and navigation bar) flags. Kotlin's companion object: {@code UltimateBar.Companion.with(activity)}. */
public class UltimateBar {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public Builder with(Activity activity) {
            return new Builder(activity);
        }
    }

    public static final class Builder {
        private final Activity activity;
        private boolean statusDark;
        private boolean applyNavigation;
        private boolean navigationDark;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        /** dark icons on the status bar */
        public Builder statusDark(boolean statusDark) {
            this.statusDark = statusDark;
            return this;
        }

        /** whether the navigation bar is treated too */
        public Builder applyNavigation(boolean applyNavigation) {
            this.applyNavigation = applyNavigation;
            return this;
        }

        /** dark icons on the navigation bar */
        public Builder navigationDark(boolean navigationDark) {
            this.navigationDark = navigationDark;
            return this;
        }

        public UltimateBar create() {
            return new UltimateBar(this);
        }
    }

    private final Builder builder;

    private UltimateBar(Builder builder) {
        this.builder = builder;
    }

    /** Content drawn under a transparent status bar (and navigation bar when applied). */
    public void immersionBar() {
        Window window = builder.activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (builder.statusDark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.setStatusBarColor(Color.TRANSPARENT);
        if (builder.applyNavigation) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            if (builder.navigationDark && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
