// Plain stand-in for Album 2.0.x (com.yanzhenjie.album): no picker screen and no camera; pictures come from the pictures folder of the device.
package com.yanzhenjie.album.api;

import android.content.Context;

import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Chooses pictures: the newest image files (jpg, jpeg, png) of the pictures folder, at most selectCount.
 * With no picture there it cancels.
 */
public class ImageMultipleWrapper extends BasicAlbumWrapper<ImageMultipleWrapper, ArrayList<AlbumFile>, String> {

    private int selectCount;

    public ImageMultipleWrapper(Context context) {
        super(context);
    }

    /** The look of the picker screen, which the stand-in does not show. */
    public ImageMultipleWrapper widget(Widget widget) {
        return this;
    }

    /** The camera item of the picker screen, which the stand-in does not show. */
    public ImageMultipleWrapper camera(boolean camera) {
        return this;
    }

    /** The columns of the picker screen, which the stand-in does not show. */
    public ImageMultipleWrapper columnCount(int count) {
        return this;
    }

    public ImageMultipleWrapper selectCount(int count) {
        this.selectCount = count;
        return this;
    }

    @Override
    public void start() {
        File dir = picturesDir(context);
        File[] files = dir.listFiles(f -> {
            String name = f.getName().toLowerCase(Locale.ROOT);
            return f.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"));
        });
        if (files == null || files.length == 0) {
            deliverCancel("No picture in " + dir.getAbsolutePath());
            return;
        }
        Arrays.sort(files, (a, b) -> a.lastModified() != b.lastModified()
                ? Long.compare(b.lastModified(), a.lastModified())
                : b.getName().compareTo(a.getName()));
        ArrayList<AlbumFile> chosen = new ArrayList<>();
        // selectCount is 0 until set, so an empty list then arrives as a result, not a cancel.
        for (int i = 0; i < files.length && i < selectCount; i++) {
            AlbumFile albumFile = new AlbumFile();
            albumFile.setPath(files[i].getAbsolutePath());
            chosen.add(albumFile);
        }
        deliverResult(chosen);
    }
}
