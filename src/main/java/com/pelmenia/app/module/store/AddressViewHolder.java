/*
 * Caches the four child views of one address row, so getView looks them up once per inflated row.
 */
package com.pelmenia.app.module.store;

import android.widget.ImageView;
import android.widget.TextView;

class AddressViewHolder {
	ImageView selectBackground = null;
	ImageView addressIcon = null;
	TextView areaAddressText = null;
	TextView addressDetailText = null;
}
