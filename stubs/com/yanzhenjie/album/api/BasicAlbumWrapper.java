// Plain stand-in for Album 2.0.x (com.yanzhenjie.album): no picker screen and no camera; pictures come from the pictures folder of the device.
package com.yanzhenjie.album.api;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.album.Action;

import java.io.File;

/**
 * Common part of the camera and picker calls: request code, answer and cancel actions.
 * Answers are posted to the main thread, as the real album answers after its screen closes.
 */
public abstract class BasicAlbumWrapper<Returner extends BasicAlbumWrapper<Returner, Result, Cancel>, Result, Cancel> {

    final Context context;
    int requestCode;
    private Action<Result> result;
    private Action<Cancel> cancel;

    BasicAlbumWrapper(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public final Returner requestCode(int requestCode) {
        this.requestCode = requestCode;
        return (Returner) this;
    }

    @SuppressWarnings("unchecked")
    public final Returner onResult(Action<Result> result) {
        this.result = result;
        return (Returner) this;
    }

    @SuppressWarnings("unchecked")
    public final Returner onCancel(Action<Cancel> cancel) {
        this.cancel = cancel;
        return (Returner) this;
    }

    public abstract void start();

    void deliverResult(final Result value) {
        final Action<Result> action = result;
        if (action != null) {
            new Handler(Looper.getMainLooper()).post(() -> action.onAction(requestCode, value));
        }
    }

    void deliverCancel(final Cancel value) {
        final Action<Cancel> action = cancel;
        if (action != null) {
            new Handler(Looper.getMainLooper()).post(() -> action.onAction(requestCode, value));
        }
    }

    /**
     * The folder the pictures are chosen from and the photos are taken into.
     */
    static File picturesDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        return dir;
    }
}
