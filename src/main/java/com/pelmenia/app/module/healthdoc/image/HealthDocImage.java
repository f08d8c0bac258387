package com.pelmenia.app.module.healthdoc.image;

import android.graphics.Bitmap;

import com.pelmenia.app.util.BitmapHelper;

/**
 * One photo of a health document: the file it is stored in and its scaled bitmap for display.
 * Two images with the same path are equal, so a photo picked again is found in the selection.
 */
public class HealthDocImage {
	private Bitmap	bitmap;
	private String	path;

	public Bitmap getBitmap() {
		// A photo picked from the album is decoded when the form first shows it.
		if (bitmap == null && path != null) {
			bitmap = BitmapHelper.decodeSampled(path, 200, 200);
		}
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof HealthDocImage && path != null && path.equals(((HealthDocImage) o).path);
	}

	@Override
	public int hashCode() {
		return path == null ? 0 : path.hashCode();
	}
}
