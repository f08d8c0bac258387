/*
 * Saves, locates and deletes health document JPEGs under filesDir/healthdoc.
 */
package com.pelmenia.app.module.healthdoc.image;

import android.graphics.Bitmap;

import com.pelmenia.app.GuanaiApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps health document photos as JPEG files named after the photo in the app's own storage.
 */
public class HealthDocImageStore {

	/**
	 * Writes the bitmap to the file that getImagePath gives for name, replacing any earlier one.
	 */
	public static void save(Bitmap bitmap, String name) {
		File file = new File(getImagePath(name));
		// Creates the healthdoc folder if it is missing, before the stream opens.
		file.getParentFile().mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			} finally {
				// Closed in finally, so the file handle is freed even if compress throws.
				out.close();
			}
		} catch (IOException e) {
			// The exception is printed, not rethrown, so save returns normally either way.
			e.printStackTrace();
		}
	}

	public static void deleteFile(String path) {
		new File(path).delete();
	}

	public static String getImagePath(String name) {
		// The name "abc" gives <filesDir>/healthdoc/abc.jpg.
		return new File(new File(GuanaiApp.getInstance().getFilesDir(), "healthdoc"), name + ".jpg").getPath();
	}
}
