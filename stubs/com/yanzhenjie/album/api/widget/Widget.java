// Plain stand-in for Album 2.0.x (com.yanzhenjie.album): no picker screen and no camera; pictures come from the pictures folder of the device.
package com.yanzhenjie.album.api.widget;

import android.content.Context;

/**
 * Colours and title of the picker screen (kept; the stand-in shows no screen).
 */
public class Widget {

    private static final int STYLE_LIGHT = 1;
    private static final int STYLE_DARK = 2;

    private final int uiStyle;
    private final String title;
    private final int statusBarColor;
    private final int toolBarColor;
    private final int mediaItemNormalColor;
    private final int mediaItemCheckedColor;

    private Widget(Builder builder) {
        this.uiStyle = builder.uiStyle;
        this.title = builder.title;
        this.statusBarColor = builder.statusBarColor;
        this.toolBarColor = builder.toolBarColor;
        this.mediaItemNormalColor = builder.mediaItemNormalColor;
        this.mediaItemCheckedColor = builder.mediaItemCheckedColor;
    }

    public static Builder newDarkBuilder(Context context) {
        return new Builder(STYLE_DARK);
    }

    public static Builder newLightBuilder(Context context) {
        return new Builder(STYLE_LIGHT);
    }

    public static class Builder {

        private final int uiStyle;
        private String title;
        private int statusBarColor;
        private int toolBarColor;
        private int mediaItemNormalColor;
        private int mediaItemCheckedColor;

        private Builder(int uiStyle) {
            this.uiStyle = uiStyle;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder statusBarColor(int color) {
            this.statusBarColor = color;
            return this;
        }

        public Builder toolBarColor(int color) {
            this.toolBarColor = color;
            return this;
        }

        public Builder mediaItemCheckSelector(int normalColor, int checkedColor) {
            this.mediaItemNormalColor = normalColor;
            this.mediaItemCheckedColor = checkedColor;
            return this;
        }

        public Widget build() {
            return new Widget(this);
        }
    }
}
