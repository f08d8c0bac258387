/*
 * Caches one album row's image and mask-layer views, set once in StoreAlbumAdapter.getView.
 */
package com.pelmenia.app.module.store;

import android.widget.ImageView;
import android.widget.RelativeLayout;

class StoreAlbumViewHolder {

    final StoreAlbumAdapter adapter;
	ImageView photoView;
    RelativeLayout layerLayout;

	StoreAlbumViewHolder(StoreAlbumAdapter adapter) {
		this.adapter = adapter;
	}
}
