/*
 * All values live in one private preferences file named "pelmenia". Each call fetches it again,
 * from the given context or, when that is null, from GuanaiApp's instance. Writes use apply, so
 * they show in memory at once and reach disk later.
 */
package com.pelmenia.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelmenia.app.GuanaiApp;

/**
 * Values kept in the app's shared preferences. The forms without a Context use the application.
 */
public class PreferenceUtil {

	private static final String NAME = "pelmenia";

	private static SharedPreferences preferences(Context context) {
		// Any context returns the same named file; a null context falls back to the application.
		return (context == null ? GuanaiApp.getInstance() : context).getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static String getString(String key, String defValue) {
		return getString(key, defValue, null);
	}

	public static String getString(String key, String defValue, Context context) {
		return preferences(context).getString(key, defValue);
	}

	public static boolean getBoolean(String key, boolean defValue) {
		return getBoolean(key, defValue, null);
	}

	public static boolean getBoolean(String key, boolean defValue, Context context) {
		return preferences(context).getBoolean(key, defValue);
	}

	public static void putString(String key, String value) {
		// Always writes through the application, since no context is taken.
		preferences(null).edit().putString(key, value).apply();
	}

	public static void putBoolean(String key, boolean value, Context context) {
		preferences(context).edit().putBoolean(key, value).apply();
	}
}
