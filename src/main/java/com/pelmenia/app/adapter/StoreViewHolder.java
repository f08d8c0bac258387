package com.pelmenia.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached logo, name, address and distance views of one store row.
 */
class StoreViewHolder{
	ImageView logoView;
	TextView nameView;
	TextView addressView;
	TextView distanceView;
}
