// Plain stand-in for Album 2.0.x (com.yanzhenjie.album): no picker screen and no camera; pictures come from the pictures folder of the device.
package com.yanzhenjie.album.api;

import android.content.Context;

import java.util.ArrayList;

/**
 * Previews pictures. The stand-in shows no preview screen: what it is given is not kept, and start() does nothing.
 */
public class GalleryWrapper {

    public GalleryWrapper(Context context) {
    }

    public GalleryWrapper checkedList(ArrayList<String> checkedList) {
        return this;
    }

    public GalleryWrapper checkable(boolean checkable) {
        return this;
    }

    public GalleryWrapper currentPosition(int position) {
        return this;
    }

    public void start() {
    }
}
