// Plain stand-in for Durban 1.0.x (com.yanzhenjie.durban): no cropping screen; crops by centre-cropping to the aspect ratio and scaling down.
package com.yanzhenjie.durban;

import android.app.Activity;
import android.content.Context;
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
 * then scaled down to fit maxWidthHeight), writes it into the output directory and hands the
 * output paths to the fragment's onActivityResult(requestCode, RESULT_OK, data) on the main
 * thread, where parseResult(data) reads them. With no picture cropped the result is RESULT_CANCELED.
 */
public class Durban {

    public static final int COMPRESS_JPEG = 0;
    public static final int COMPRESS_PNG = 1;

    public static final int GESTURE_ALL = 3;

    private static final String KEY_OUTPUT_IMAGE_LIST = "KEY_OUTPUT_IMAGE_LIST";

    private final Fragment fragment;
    private String title;
    private int statusBarColor;
    private int toolBarColor;
    private ArrayList<String> inputImagePaths = new ArrayList<>();
    private String outputDirectory;
    private int maxWidth = Integer.MAX_VALUE;
    private int maxHeight = Integer.MAX_VALUE;
    private float aspectRatioX;
    private float aspectRatioY;
    private int compressFormat = COMPRESS_JPEG;
    private int compressQuality = 90;
    private int gesture = GESTURE_ALL;
    private Controller controller;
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
        this.title = title;
        return this;
    }

    public Durban statusBarColor(int color) {
        this.statusBarColor = color;
        return this;
    }

    public Durban toolBarColor(int color) {
        this.toolBarColor = color;
        return this;
    }

    public Durban inputImagePaths(ArrayList<String> imagePathList) {
        this.inputImagePaths = imagePathList;
        return this;
    }

    public Durban outputDirectory(String outputDirectory) {
        this.outputDirectory = outputDirectory;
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

    public Durban compressFormat(int format) {
        this.compressFormat = format;
        return this;
    }

    public Durban compressQuality(int quality) {
        this.compressQuality = quality;
        return this;
    }

    public Durban gesture(int gesture) {
        this.gesture = gesture;
        return this;
    }

    public Durban controller(Controller controller) {
        this.controller = controller;
        return this;
    }

    public Durban requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public void start() {
        File dir = outputDirectory == null || outputDirectory.isEmpty()
                ? new File(fragment.requireContext().getFilesDir(), "durban")
                : new File(outputDirectory);
        dir.mkdirs();
        ArrayList<String> outputs = new ArrayList<>();
        if (inputImagePaths != null) {
            for (int i = 0; i < inputImagePaths.size(); i++) {
                String output = crop(inputImagePaths.get(i), new File(dir, System.currentTimeMillis() + "_" + i
                        + (compressFormat == COMPRESS_PNG ? ".png" : ".jpg")));
                if (output != null) {
                    outputs.add(output);
                }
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
        if (aspectRatioX > 0 && aspectRatioY > 0) {
            float ratio = aspectRatioX / aspectRatioY;
            if (width > height * ratio) {
                cropWidth = Math.max(1, Math.round(height * ratio));
            } else {
                cropHeight = Math.max(1, Math.round(width / ratio));
            }
        }
        float scale = Math.min(1f, Math.min((float) maxWidth / cropWidth, (float) maxHeight / cropHeight));
        int outWidth = Math.max(1, Math.round(cropWidth * scale));
        int outHeight = Math.max(1, Math.round(cropHeight * scale));
        Bitmap cropped = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        Bitmap scaled = Bitmap.createScaledBitmap(cropped, outWidth, outHeight, true);
        try (OutputStream out = new FileOutputStream(outputFile)) {
            scaled.compress(compressFormat == COMPRESS_PNG ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG,
                    compressQuality, out);
            return outputFile.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
