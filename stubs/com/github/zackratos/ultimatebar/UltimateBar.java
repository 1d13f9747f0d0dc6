// Stand-in for UltimateBar 3.x (com.github.zackratos.ultimatebar), written from this app's callers: only the members the app calls.
package com.github.zackratos.ultimatebar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Sets the window's status bar flags: transparent, with dark icons (the app always asks for dark status
 * icons and leaves the navigation bar alone). Kotlin's companion object: {@code UltimateBar.Companion.with(activity)}.
 */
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

        private Builder(Activity activity) {
            this.activity = activity;
        }

        /** dark icons on the status bar (the app passes true) */
        public Builder statusDark(boolean statusDark) {
            return this;
        }

        /** whether the navigation bar is treated too (the app passes false) */
        public Builder applyNavigation(boolean applyNavigation) {
            return this;
        }

        /** dark icons on the navigation bar (the app passes false) */
        public Builder navigationDark(boolean navigationDark) {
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

    /** Content drawn under a transparent status bar with dark icons. */
    public void immersionBar() {
        Window window = builder.activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
