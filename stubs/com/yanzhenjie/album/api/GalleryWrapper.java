// Plain stand-in for Album 2.0.x (com.yanzhenjie.album): no picker screen and no camera; pictures come from the pictures folder of the device.
package com.yanzhenjie.album.api;

import android.content.Context;

import java.util.ArrayList;

/**
 * Previews pictures. The stand-in shows no preview screen: start() does nothing.
 */
public class GalleryWrapper {

    private final Context context;
    private ArrayList<String> checkedList;
    private boolean checkable;
    private int currentPosition;

    public GalleryWrapper(Context context) {
        this.context = context;
    }

    public GalleryWrapper checkedList(ArrayList<String> checkedList) {
        this.checkedList = checkedList;
        return this;
    }

    public GalleryWrapper checkable(boolean checkable) {
        this.checkable = checkable;
        return this;
    }

    public GalleryWrapper currentPosition(int position) {
        this.currentPosition = position;
        return this;
    }

    public void start() {
    }
}
