package com.pelmenia.app.module.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Per-row view references for OrderDetailAdapter: OrderHolder's fields, with an appraise button in
 * place of the cancel one.
 */
class OrderHolderAlt {
	
	final OrderDetailAdapter adapter;
	
	TextView timeTv;
	TextView timeHmsTv;
	TextView remindTv;
	View topLine;
	View bottomLine;
	TextView checkPathTv;
	TextView goAppraiseTv;
	ImageView pointImage;
	
	OrderHolderAlt(OrderDetailAdapter adapter) {
		this.adapter = adapter;
	}
	
}
