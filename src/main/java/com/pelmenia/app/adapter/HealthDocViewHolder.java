package com.pelmenia.app.adapter;

import android.widget.TextView;

/**
 * Cached text views of one health document row, stored as its tag.
 */
class HealthDocViewHolder{
	TextView hospitalView;
	TextView projectView;
	TextView dateView;
}
