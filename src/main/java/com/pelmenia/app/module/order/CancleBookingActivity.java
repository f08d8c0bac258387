/*
 * Dialog-sized booking cancellation screen: onCreate inflates the layout, resizes the outer
 * container, underlines the phone text and then attaches a listener to each of the three tappable
 * views.
 */
package com.pelmenia.app.module.order;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmenia.app.R;
import com.pelmenia.app.util.CommonUtils;

/** 
 * 预订取消页   CancleBookingActivity
 */
public class CancleBookingActivity extends FragmentActivity{

	// 联系客户布局
	private RelativeLayout appraiseLayout;
	
	// 取消、确定、拨打电话
	private ImageView cancelImage;  
	private TextView confirmText;
	private TextView callPhoneText;
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_cancle_booking_dialog);

		// 设置布局大小
		appraiseLayout = (RelativeLayout) findViewById(R.id.rel_appraise);
		// The layout params come from CommonUtils.dialogParams and replace those set in
		// XML.
		appraiseLayout.setLayoutParams(CommonUtils.dialogParams(CancleBookingActivity.this));
				
		cancelImage = (ImageView) findViewById(R.id.cancle_iv);
		confirmText = (TextView) findViewById(R.id.confirm_tv);
		callPhoneText = (TextView) findViewById(R.id.call_phone);
		
		// The underline marks the phone text as something to tap.
		CommonUtils.underline(callPhoneText);
										
		// Runs after all three views are found; binding earlier would call setOnClickListener on
		// null.
		bindClickListeners();
			
	}
	
	/** 绑定事件 */
	private void bindClickListeners () {
		// Each listener receives the activity so it can act on this screen.
		cancelImage.setOnClickListener(new CancelBookingBackListener(this));
		confirmText.setOnClickListener(new CancelBookingConfirmListener(this));
		callPhoneText.setOnClickListener(new CancelBookingSubmitListener(this));
	}
	
}
