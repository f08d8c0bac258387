/*
 * Reads widthPixels from the context's current display metrics, which follow the screen's
 * orientation.
 */
package com.pelmenia.app.util;

import android.content.Context;

/**
 * Sizes of the screen.
 */
public class ScreenUtils {

	/** The screen width in pixels. */
	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
