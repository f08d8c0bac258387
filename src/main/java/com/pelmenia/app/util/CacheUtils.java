/*
 * Serialises with one shared Gson into the private "cache" preferences file and writes with apply.
 * Loads read the string back and deserialise it with the given Type, so generic types such as
 * lists can be restored through the Type overload.
 */
package com.pelmenia.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pelmenia.app.GuanaiApp;

import java.lang.reflect.Type;

/**
 * Objects kept as JSON by key in the app's storage, so they survive a restart. The forms without
 * a key use the object's class name as key.
 */
public class CacheUtils {

	private static final Gson gson = new Gson();

	private static SharedPreferences cache() {
		return GuanaiApp.getInstance().getSharedPreferences("cache", Context.MODE_PRIVATE);
	}

	public static void save(String key, Object value) {
		// apply updates memory at once and writes to disk in the background.
		cache().edit().putString(key, gson.toJson(value)).apply();
	}

	public static void save(Object value) {
		// The key is the runtime class name, so load(Class) finds the value only when given that
		// exact class, not a superclass.
		save(value.getClass().getName(), value);
	}

	/** The object kept under the key, or null. */
	public static <T> T load(String key, Type type) {
		String json = cache().getString(key, null);
		// A missing key gives null without calling Gson.
		return json == null ? null : gson.<T>fromJson(json, type);
	}

	public static <T> T load(String key, Class<T> type) {
		return load(key, (Type) type);
	}

	public static <T> T load(Class<T> type) {
		return load(type.getName(), type);
	}

	public static void remove(String key) {
		cache().edit().remove(key).apply();
	}
}
