package com.pelmenia.app.module.order;

import com.pelmenia.app.R;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;

/** 
 * 订单退款     ApplyRefundActivity
 */
public class ApplyRefundActivity extends BaseActivity{

	// title布局
	private HeaderLayout header;
	
	@Override
	public void initArguments() {
		setContentView(R.layout.activity_apply_refund);
		header = (HeaderLayout) findViewById(R.id.header_title);
	}

	@Override
	public void initViews() {
	}

	@Override
	public void loadData() {
	}

	/**
	 * Uses the header found in initArguments(), so initArguments() must have run first or this call throws.
	 */
	@Override
	public void initListeners() {
		header.setOnLeftImageViewClickListener(new RefundFinishListener(this));
	}

	@Override
	public void initViewData() {
		
	}

}
