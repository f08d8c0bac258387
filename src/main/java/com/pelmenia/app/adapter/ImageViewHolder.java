package com.pelmenia.app.adapter;

import android.widget.ImageView;

/**
 * Cached image view of one ImageAdapter row, kept as the row's tag.
 */
class ImageViewHolder{
	ImageView imageView;
}
