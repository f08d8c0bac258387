/*
 * Widget cache for one OrganizationAdapter row. specialLayout holds the product lines that are
 * cleared and rebuilt on each bind, while recommendLayout and divider are shown or hidden
 * together.
 */
package com.pelmenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class OrganizationViewHolder {
	TextView name;
    TextView grade;
	ImageView logo;
	TextView storeAddress;
	TextView distance;
	TextView storeNumber;
	View divider;
	LinearLayout recommendLayout;
	LinearLayout specialLayout;
	
    final OrganizationAdapter adapter;
    OrganizationViewHolder(OrganizationAdapter adapter) {
        this.adapter = adapter;
    }
}
