/*
 * Loads image files at a reduced size and rescales bitmaps in memory. decodeSampled first reads
 * only the image bounds. computeTargetSize then caps the requested size at 2048 pixels per side,
 * and computeScale turns that size into one scale factor. The file is decoded with a coarse
 * inSampleSize, and scaleBitmap applies the exact remaining factor. scaleBitmap recycles its input
 * whenever it returns a different bitmap, so callers must keep only the returned one.
 */
package com.cynolor.android.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;

@SuppressWarnings("rawtypes")
public class BitmapUtils {


	/**
	 * 根据最接近的最大允许尺寸计算比例尺寸
	 *
	 * @param bitmapWidth  bitmap宽度
	 * @param bitmapHeight Bitmap高度
	 * @param reqWidth     需求的宽度
	 * @param reqHeight    需求的高度
	 * @return 尺寸分配
	 */
	private static float computeScale(final int bitmapWidth, final int bitmapHeight,
									  final int reqWidth, final int reqHeight) {

		// Both ratios are target over source and the larger one wins, so the result covers the
		// requested box rather than fitting inside it; for 1000x500 to 200x200, sx is 0.2, sy is
		// 0.4 and the result is 0.4.
		final float sx = (float) reqWidth / (float) bitmapWidth;
		final float sy = (float) reqHeight / (float) bitmapHeight;
		float newScale;
		if (sx > sy) {
			newScale = sx;
		} else {
			newScale = sy;
		}
		return newScale;
	}

	/**
	 * 根据浮点值缩放Bitmap(按照比例不变缩放)
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
		Bitmap returnBitmap = null;
		if (!isValid(bitmap)) {
			return null;
		}
		// An exact 1.0 returns the same instance untouched, so no copy is made and nothing is
		// recycled.
		if (scale == 1.0f) {
			return bitmap;
		}
		try {
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			Matrix matrix = new Matrix();
			matrix.postScale(scale, scale);
			returnBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix,
					true);
			// createBitmap can hand back the source object itself; nulling the local keeps the
			// finally block from recycling the bitmap being returned.
			if (returnBitmap == bitmap) {
				// 返回的就是原图，不能在finally中回收
				bitmap = null;
				return returnBitmap;
			}
			// The input is recycled once a separate result exists; on an exception the catch block
			// recycles it and the method returns null.
			bitmap.recycle();
			bitmap = null;
			return returnBitmap;
		} catch (Exception e) {
			e.printStackTrace();
			if (bitmap != null) {
				bitmap.recycle();
				bitmap = null;
			}
		} finally {
			if (bitmap != null) {
				bitmap.recycle();
				bitmap = null;
			}
		}
		return returnBitmap;
	}


	/**
	 * 读取本地图片管理器
	 *
	 * @param imageFile    图片路径
	 * @param reqWidth     目的宽。宽度小于等于0，使用图片宽度
	 * @param reqHeight    目的高。高度小于等于0，使用图片高度
	 * @return 加载的图片
	 */
	public static Bitmap decodeSampled(File imageFile, int reqWidth, int reqHeight) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		Bitmap bitmap;
		options.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, this call only fills outWidth and outHeight and allocates
		// no pixels.
		BitmapFactory.decodeFile(imageFile.getPath(), options);
		int imageWidth = options.outWidth;
		int imageHeight = options.outHeight;
		// 首先计算目标尺寸
		int[] wh = computeTargetSize(imageWidth, imageHeight, reqWidth, reqHeight);
		final float sampleSize = computeScale(imageWidth, imageHeight, wh[0], wh[1]);
		if (sampleSize != 0) {
			imageWidth = (int) (imageWidth * sampleSize);
			imageHeight = (int) (imageHeight * sampleSize);
		}
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;
		int sample;
		// Only scales below 0.25 decode at half resolution, and the factor passed to scaleBitmap
		// is then doubled; scale 0.2 gives sample 2, a half-size decode and a final factor of 0.4,
		// which is 0.2 of the original.
		if (sampleSize < 0.25) {
			sample = 2;
		} else if (sampleSize < 0.125) {
			sample = 4;
		} else {
			sample = 1;
		}
		options.inSampleSize = sample;
		options.outWidth = imageWidth;
		options.outHeight = imageHeight;
		options.inJustDecodeBounds = false;
		options.inDither = false;
		bitmap = BitmapFactory.decodeFile(imageFile.getPath(), options);
		return scaleBitmap(bitmap, sampleSize * sample);
	}


	private static boolean isValid(Bitmap bitmap) {

		if (bitmap == null) {
			return false;
		}
		return bitmap.getWidth() > 0 && bitmap.getHeight() > 0;
	}


	/**
	 * 核实并计算目标位图大小
	 *
	 * @param imageWidth  图像宽度
	 * @param imageHeight 图像高度
	 * @param reqWidth    目的宽。宽度小于等于0，使用图片宽度
	 * @param reqHeight   目的高。高度小于等于0，使用图片高度
	 * @return 返回目标的位图大小
	 */
	private static int[] computeTargetSize(int imageWidth, int imageHeight, int reqWidth, int reqHeight) {
		int[] wh = new int[2];
		// Non-positive requests fall back to the image's own dimension.
		if (reqWidth <= 0) {
			reqWidth = imageWidth;
		}
		if (reqHeight <= 0) {
			reqHeight = imageHeight;
		}
		// 最大尺寸是2048像素
		final int MAX_SIZE = 2048;
		// A width over 2048 shrinks the height by 2048/imageWidth, so a 4000x3000 request for a
		// 4000x3000 image becomes 2048x1536. The height check below then runs on that updated
		// height.
		if (reqWidth > MAX_SIZE) {
			reqHeight = (int) (reqHeight * ((float) MAX_SIZE / (float) imageWidth));
			reqWidth = MAX_SIZE;
		}
		if (reqHeight > MAX_SIZE) {
			reqWidth = (int) (reqWidth * ((float) MAX_SIZE / (float) imageHeight));
			reqHeight = MAX_SIZE;
		}
		wh[0] = reqWidth;
		wh[1] = reqHeight;
		return wh;
	}


}
