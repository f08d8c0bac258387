/*
 * Rounds by adding 0.5 before truncating: 1.3 dp at density 2 gives 3.
 */
package com.pelmenia.app.util;

/**
 * Converts density-independent pixels to pixels.
 */
public class DensityUtils {

	public static int dpToPx(float dp, float density) {
		return (int) (dp * density + 0.5f);
	}
}
