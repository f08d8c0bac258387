/*
 * Every method checks the mutable static debug flag, which starts true. Messages pass through
 * String.valueOf, so a null message is logged as "null". The one-argument forms use the HealthApp
 * tag.
 */
package com.pelmenia.app.util;

import android.util.Log;

/**
 * Writes to the Android log only while debugging; callers test isDebug() first.
 */
public class LogUtils {

	private static final String TAG = "HealthApp";

	/** On in debug builds. */
	public static boolean debug = true;

	public static boolean isDebug() {
		return debug;
	}

	public static void debug(String tag, String msg) {
		if (debug) {
			Log.d(tag, String.valueOf(msg));
		}
	}

	public static void debug(String msg) {
		debug(TAG, msg);
	}

	public static void info(String tag, String msg) {
		if (debug) {
			Log.i(tag, String.valueOf(msg));
		}
	}

	public static void info(String msg) {
		info(TAG, msg);
	}

	public static void logError(String tag, String msg) {
		if (debug) {
			Log.e(tag, String.valueOf(msg));
		}
	}

	public static void logError(String msg) {
		logError(TAG, msg);
	}
}
