// Plain stand-in for Durban 1.0.x (com.yanzhenjie.durban): no cropping screen; crops by centre-cropping to the aspect ratio and scaling down.
package com.yanzhenjie.durban;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Crops pictures. start() crops every input picture at once (centre crop to the aspect ratio,
 * then scaled down to fit maxWidthHeight), writes it as a JPEG into the app's files/durban folder
 * (the app's output directory is always empty, which means that default) and hands the
 * output paths to the fragment's onActivityResult(requestCode, RESULT_OK, data) on the main
 * thread, where parseResult(data) reads them. With no picture cropped the result is RESULT_CANCELED.
 * The title, colours, gesture and controller are for the cropping screen, which the stand-in does not show.
 */
public class Durban {

    private static final String KEY_OUTPUT_IMAGE_LIST = "KEY_OUTPUT_IMAGE_LIST";

    private final Fragment fragment;
    private ArrayList<String> inputImagePaths;
    private int maxWidth;
    private int maxHeight;
    private float aspectRatioX;
    private float aspectRatioY;
    private int compressQuality;
    private int requestCode;

    private Durban(Fragment fragment) {
        this.fragment = fragment;
    }

    public static Durban with(Fragment fragment) {
        return new Durban(fragment);
    }

    public static ArrayList<String> parseResult(Intent data) {
        return data == null ? null : data.getStringArrayListExtra(KEY_OUTPUT_IMAGE_LIST);
    }

    public Durban title(String title) {
        return this;
    }

    public Durban statusBarColor(int color) {
        return this;
    }

    public Durban toolBarColor(int color) {
        return this;
    }

    public Durban inputImagePaths(ArrayList<String> imagePathList) {
        this.inputImagePaths = imagePathList;
        return this;
    }

    /** The app passes "": the default folder. */
    public Durban outputDirectory(String outputDirectory) {
        return this;
    }

    public Durban maxWidthHeight(int width, int height) {
        this.maxWidth = width;
        this.maxHeight = height;
        return this;
    }

    public Durban aspectRatio(float x, float y) {
        this.aspectRatioX = x;
        this.aspectRatioY = y;
        return this;
    }

    /** The app passes 0: JPEG. */
    public Durban compressFormat(int format) {
        return this;
    }

    public Durban compressQuality(int quality) {
        this.compressQuality = quality;
        return this;
    }

    public Durban gesture(int gesture) {
        return this;
    }

    public Durban controller(Controller controller) {
        return this;
    }

    public Durban requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public void start() {
        File dir = new File(fragment.requireContext().getFilesDir(), "durban");
        dir.mkdirs();
        ArrayList<String> outputs = new ArrayList<>();
        for (int i = 0; i < inputImagePaths.size(); i++) {
            String output = crop(inputImagePaths.get(i), new File(dir, System.currentTimeMillis() + "_" + i + ".jpg"));
            if (output != null) {
                outputs.add(output);
            }
        }
        final Intent data = new Intent();
        data.putStringArrayListExtra(KEY_OUTPUT_IMAGE_LIST, outputs);
        final int resultCode = outputs.isEmpty() ? Activity.RESULT_CANCELED : Activity.RESULT_OK;
        new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(requestCode, resultCode, data));
    }

    private String crop(String inputPath, File outputFile) {
        Bitmap source;
        try (InputStream in = new FileInputStream(inputPath)) {
            source = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
        if (source == null) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        float ratio = aspectRatioX / aspectRatioY;
        if (width > height * ratio) {
            cropWidth = Math.max(1, Math.round(height * ratio));
        } else {
            cropHeight = Math.max(1, Math.round(width / ratio));
        }
        float scale = Math.min(1f, Math.min((float) maxWidth / cropWidth, (float) maxHeight / cropHeight));
        int outWidth = Math.max(1, Math.round(cropWidth * scale));
        int outHeight = Math.max(1, Math.round(cropHeight * scale));
        Bitmap cropped = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        Bitmap scaled = Bitmap.createScaledBitmap(cropped, outWidth, outHeight, true);
        try (OutputStream out = new FileOutputStream(outputFile)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, compressQuality, out);
            return outputFile.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
