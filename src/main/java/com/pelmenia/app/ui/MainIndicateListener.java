/*
 * Reacts to guide-step callbacks on the main screen: only step 2 marks the indicator as displayed,
 * saves that flag to preferences and makes the indicator at tab index 1 visible.
 */
package com.pelmenia.app.ui;

import com.pelmenia.app.util.IndicateListener;
import com.pelmenia.app.util.PreferenceUtil;

class MainIndicateListener implements IndicateListener {
	final MainActivity activity;
	MainIndicateListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onIndicate(int nextStep) {
		if (nextStep == 2) {
			activity.indicateDisplay = true;
			PreferenceUtil.putBoolean("isIndicateDisplay", true,activity);
			activity.tabWidget.setIndicatorVisible(activity,1,activity.indicateDisplay);
		}

		return;		
	}

}
