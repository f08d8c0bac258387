/*
 * View holder that caches a grid cell's image and delete button views and is stored as the cell's
 * tag.
 */
package com.pelmenia.app.module.healthdoc;

import android.widget.ImageView;

public class ImageGridViewHolder {
	public ImageView	image;
	public ImageView	deleteButton;

	final ImageGridAdapter	adapter;
	
	public ImageGridViewHolder(ImageGridAdapter adapter) {
		this.adapter = adapter;
	}
}
