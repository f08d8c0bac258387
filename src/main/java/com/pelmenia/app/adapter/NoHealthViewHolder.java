/*
 * Holds the name, store and date views of an "UnArrived" booking row.
 */
package com.pelmenia.app.adapter;

import android.widget.TextView;

class NoHealthViewHolder {
	TextView nameView;
	TextView organizationView;
	TextView dateView;
}
