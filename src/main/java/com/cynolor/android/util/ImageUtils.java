/*
 * Shrinks image files to fit a bounding size and JPEG-compresses bitmaps. loadScaledBitmap first
 * reads only the file's dimensions, computes a target size, and decodes at that size through
 * BitmapUtils; it then re-encodes once at a lower quality if the result is too big. saveBitmap
 * writes a bitmap to a path as JPEG.
 */
package com.cynolor.android.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cynolor.android.bitmap.BitmapUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    public static Bitmap loadScaledBitmap(String filePath, int targetWidth, int targetHeight, int maxKB, int reqQuality) {
        //为了获取图片的宽高，为true后，只加载图片的宽高数据
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;

        // 解析位图，但是不加载到内存,仅仅获取宽度和高度
        BitmapFactory.decodeFile(filePath, newOpts);

        // 关闭位图解析器开关
        newOpts.inJustDecodeBounds = false;


        int originalWidth = newOpts.outWidth;	// 原宽
        int originalHeight = newOpts.outHeight;	// 原高

        int newWidth = originalWidth;			// 新宽
        int newHeight= originalHeight;			// 新高

        // Landscape or square images are bounded by width and portrait ones by height, keeping the
        // aspect ratio; 4000x3000 with a 1280x720 target takes this branch and gives 1280x960,
        // since only the width is checked.
        if (originalWidth >= originalHeight && originalWidth > targetWidth) { //如果宽度大的话根据宽度固定大小缩放
            newWidth = targetWidth;
            newHeight = (newWidth * originalHeight) / originalWidth;
        } else if (originalWidth <= originalHeight && originalHeight > targetHeight) { //如果高度高的话根据高度固定大小缩放
            newHeight = targetHeight;
            newWidth = (newHeight * originalWidth) / originalHeight;
        } else{    // 如果图片尺寸小于规定大小，则不处理尺寸
            newWidth = originalWidth;
            newHeight = originalHeight;
        }

        // 尺寸压缩，通过BitmapUtils类来完成
        Bitmap compressBitmap = BitmapUtils.decodeSampled(new File(filePath), newWidth, newHeight);

        // 质量压缩
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        compressBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int len  = baos.toByteArray().length;

        // Size is compared in whole kilobytes by integer division; when it is over maxKB the
        // buffer is cleared and the image is encoded once more at reqQuality, with no further
        // check.
        if (len / 1024 > maxKB) {
            // 清空缓存区域
            baos.reset();
            compressBitmap.compress(Bitmap.CompressFormat.JPEG, reqQuality, baos);
        }

        // Decodes the JPEG bytes back into a bitmap, so the returned bitmap carries the
        // compression.
        return BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()));
    }


    /**
     * 保存bitmap到本地
     *
     * @param mBitmap
     */
    public static void saveBitmap(Bitmap mBitmap, String path, int quality) {

        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(path);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, quality, fOut);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fOut != null) {
                try {
                    // Closing in finally releases the file after writing; a failed open leaves
                    // fOut null and skips this step.
                    fOut.flush();
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
