/*
 * Holds the name, store and date views of an "Arrived" booking row.
 */
package com.pelmenia.app.adapter;

import android.widget.TextView;

class FinishedViewHolder {
	TextView nameView;
	TextView organizationView;
	TextView dateView;
}
