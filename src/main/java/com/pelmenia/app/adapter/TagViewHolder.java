package com.pelmenia.app.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * Cached title and selection indicator of one tag row, kept as its tag.
 */
class TagViewHolder{
	TextView titleView;
	View indicator;
}
