// Plain stand-in for Album 2.0.x (com.yanzhenjie.album): no picker screen and no camera; pictures come from the pictures folder of the device.
package com.yanzhenjie.album.api.widget;

import android.content.Context;

/**
 * Colours and title of the picker screen; the stand-in shows no screen, so it keeps none of them.
 */
public class Widget {

    public static Builder newDarkBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {

        public Builder title(String title) {
            return this;
        }

        public Builder statusBarColor(int color) {
            return this;
        }

        public Builder toolBarColor(int color) {
            return this;
        }

        public Builder mediaItemCheckSelector(int normalColor, int checkedColor) {
            return this;
        }

        public Widget build() {
            return new Widget();
        }
    }
}
