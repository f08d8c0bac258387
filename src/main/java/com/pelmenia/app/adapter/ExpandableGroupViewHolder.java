package com.pelmenia.app.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmenia.base.view.MyListView;

/**
 * Group-row view cache holding title, subtitle and count text views, a nested MyListView and the
 * row's container layout.
 */
class ExpandableGroupViewHolder{
	TextView titleView;
	TextView subtitleView;
	TextView countView;
    MyListView listView;
    RelativeLayout container;
}
