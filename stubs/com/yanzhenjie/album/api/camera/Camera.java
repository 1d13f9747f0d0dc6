// Plain stand-in for Album 2.0.x (com.yanzhenjie.album): no picker screen and no camera; pictures come from the pictures folder of the device.
package com.yanzhenjie.album.api.camera;

/**
 * Chooses what the camera takes.
 */
public interface Camera<Image> {

    Image image();
}
