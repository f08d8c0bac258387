/*
 * Holds the views of one OrderDetailAdapter row that has no action controls: the date and time
 * texts, the reminder, the timeline lines and the point image.
 */
package com.pelmenia.app.module.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class SpecialOrderHolderAlt {
	
	final OrderDetailAdapter adapter;
	
	TextView timeTv;
	TextView timeHmsTv;
	TextView remindTv;
	View topLine;
	View bottomLine;
	ImageView pointImage;
	
	SpecialOrderHolderAlt(OrderDetailAdapter adapter) {
		this.adapter = adapter;
	}
	
}
