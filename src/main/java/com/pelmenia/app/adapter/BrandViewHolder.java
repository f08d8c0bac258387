package com.pelmenia.app.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Cached container and icon views of one brand cell, kept in the cell's tag.
 */
class BrandViewHolder{
	RelativeLayout container;
	ImageView imageView;
}
