// Plain stand-in for Album 2.0.x (com.yanzhenjie.album): no picker screen and no camera; pictures come from the pictures folder of the device.
package com.yanzhenjie.album;

/**
 * A chosen picture file.
 */
public class AlbumFile {

    private String path;

    public AlbumFile() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
