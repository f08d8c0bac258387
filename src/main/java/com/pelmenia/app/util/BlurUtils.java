/*
 * Copies the bitmap's pixels into an int array. It blurs along rows into a second array, then
 * along columns back into the first, and writes the result into a new ARGB_8888 bitmap, leaving
 * the source unchanged.
 */
package com.pelmenia.app.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs bitmaps.
 */
public class BlurUtils {

	/** A blurred copy of the bitmap: a box blur of the radius, across and then down. */
	public static Bitmap blur(Context context, Bitmap source, int radius) {
		int width = source.getWidth();
		int height = source.getHeight();
		int[] pixels = new int[width * height];
		source.getPixels(pixels, 0, width, 0, 0, width, height);
		int[] across = new int[pixels.length];
		// Rows: each is width long, neighbours are 1 apart, and rows start width apart.
		boxBlur(pixels, across, width, height, radius, 1, width);
		// Columns: each is height long, neighbours are a whole row (width) apart, and columns
		// start 1 apart.
		boxBlur(across, pixels, height, width, radius, width, 1);
		Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		blurred.setPixels(pixels, 0, width, 0, 0, width, height);
		return blurred;
	}

	/**
	 * Averages each pixel with its neighbours along lines of the given length; step is the
	 * distance of neighbours in a line, next the distance of two lines.
	 */
	private static void boxBlur(int[] in, int[] out, int length, int lines, int radius, int step, int next) {
		for (int line = 0; line < lines; line++) {
			int start = line * next;
			for (int i = 0; i < length; i++) {
				int a = 0, r = 0, g = 0, b = 0, count = 0;
				// The window is clipped at the ends of a line, so edge pixels average fewer
				// neighbours. With radius 2, pixel 0 averages pixels 0 to 2. A radius of 0 copies
				// each pixel unchanged.
				for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
					int pixel = in[start + k * step];
					// The unsigned shift keeps alpha at 0 to 255. A signed shift would make alpha
					// values of 128 and above negative.
					a += pixel >>> 24;
					r += (pixel >> 16) & 0xff;
					g += (pixel >> 8) & 0xff;
					b += pixel & 0xff;
					count++;
				}
				// Each channel average is truncated by integer division before the channels are
				// packed back together.
				out[start + i * step] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
			}
		}
	}
}
