/*
 * Value holder for one health document photo, identified by its file path.
 */
package com.pelmenia.app.module.healthdoc.image;

import android.graphics.Bitmap;

/**
 * One photo of a health document: the file it is stored in and its scaled bitmap for display.
 * Two images with the same path are equal, so a photo picked again is found in the selection.
 */
public class HealthDocImage {
	private Bitmap	bitmap;
	private String	path;

	public Bitmap getBitmap() {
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
		// An image with a null path equals nothing, itself included, so contains never finds it.
		return o instanceof HealthDocImage && path != null && path.equals(((HealthDocImage) o).path);
	}

	@Override
	public int hashCode() {
		// The hash comes from the path alone, matching equals; a null path hashes to 0.
		return path == null ? 0 : path.hashCode();
	}
}
