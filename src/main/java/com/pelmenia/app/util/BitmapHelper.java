/*
 * Decodes the same file twice: first for its bounds only, then for its pixels at the chosen sample
 * size.
 */
package com.pelmenia.app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes image files at a reduced size.
 */
public class BitmapHelper {

	/**
	 * The image at the path, scaled down by a power of two while it stays at least the requested
	 * size; null when the file is no image.
	 */
	public static Bitmap decodeSampled(String path, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sampleSize = 1;
		// The size doubles while halving again still meets both requested sizes. For example, a
		// 4000x3000 image with 1000x1000 requested stops at 2, because 3000/4 = 750 is too small,
		// and decodes at 2000x1500.
		while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, options);
	}
}
