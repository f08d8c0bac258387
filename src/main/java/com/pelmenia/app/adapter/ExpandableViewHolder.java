package com.pelmenia.app.adapter;

import android.widget.TextView;

import com.pelmenia.base.view.MyListView;

/**
 * Row view cache with name, price and more text views plus a nested MyListView.
 */
class ExpandableViewHolder {
	TextView nameView;
	TextView priceView;
	TextView moreView;
    MyListView listView;
}
