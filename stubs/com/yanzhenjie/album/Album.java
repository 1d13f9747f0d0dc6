// Plain stand-in for Album 2.0.x (com.yanzhenjie.album): no picker screen and no camera; pictures come from the pictures folder of the device.
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.yanzhenjie.album.api.GalleryWrapper;
import com.yanzhenjie.album.api.ImageCameraWrapper;
import com.yanzhenjie.album.api.ImageMultipleWrapper;
import com.yanzhenjie.album.api.camera.Camera;
import com.yanzhenjie.album.api.choice.Choice;

/**
 * Entry of the album: take a photo, choose pictures, preview pictures.
 * Chosen and taken pictures live in the pictures folder of the app
 * (Context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)).
 */
public final class Album {

    private Album() {
    }

    public static Camera<ImageCameraWrapper> camera(Fragment fragment) {
        final Context context = fragment.getContext();
        return () -> new ImageCameraWrapper(context);
    }

    public static Choice<ImageMultipleWrapper> image(Fragment fragment) {
        return image(fragment.getContext());
    }

    public static Choice<ImageMultipleWrapper> image(Activity activity) {
        return image((Context) activity);
    }

    private static Choice<ImageMultipleWrapper> image(final Context context) {
        return () -> new ImageMultipleWrapper(context);
    }

    public static GalleryWrapper gallery(Activity activity) {
        return gallery((Context) activity);
    }

    public static GalleryWrapper gallery(Context context) {
        return new GalleryWrapper(context);
    }
}
