/*
 * Caches the text and check views of one PopupAdapter row, together with that adapter.
 */
package com.pelmenia.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PopupViewHolder {
	TextView text;
	ImageView check;
	final PopupAdapter adapter;
	PopupViewHolder(PopupAdapter adapter) {
		this.adapter = adapter;
	}
}
