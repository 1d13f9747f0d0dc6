// Plain stand-in for Album 2.0.x (com.yanzhenjie.album): no picker screen and no camera; pictures come from the pictures folder of the device.
package com.yanzhenjie.album;

import androidx.annotation.NonNull;

/**
 * Answer of a picker, camera or gallery call.
 */
public interface Action<T> {

    void onAction(int requestCode, @NonNull T result);
}
