// Plain stand-in for Album 2.0.x (com.yanzhenjie.album): no picker screen and no camera; pictures come from the pictures folder of the device.
package com.yanzhenjie.album.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Takes a photo: writes a small plain JPEG into the pictures folder and answers its path.
 */
public class ImageCameraWrapper extends BasicAlbumWrapper<ImageCameraWrapper, String, String> {

    public ImageCameraWrapper(Context context) {
        super(context);
    }

    @Override
    public void start() {
        File file = new File(picturesDir(context), "IMG_" + System.currentTimeMillis() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            deliverCancel("The photo could not be saved: " + e.getMessage());
            return;
        } finally {
            bitmap.recycle();
        }
        deliverResult(file.getAbsolutePath());
    }
}
