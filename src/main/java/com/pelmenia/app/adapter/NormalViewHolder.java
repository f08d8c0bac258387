/*
 * Holds one NORMAL-mode product row's views, with separate sale price and list price texts.
 */
package com.pelmenia.app.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class NormalViewHolder {
	LinearLayout tagLayout;
	ImageView logoView;
	TextView nameView;
	TextView salePriceView;
	TextView srpPriceView;
}
