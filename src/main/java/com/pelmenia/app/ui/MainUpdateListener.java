/*
 * Handles a button press in the update dialog: status 5 does nothing, and any other status exits
 * the whole app through the activity manager, but only when debug mode is on.
 */
package com.pelmenia.app.ui;

import android.content.Context;

import com.pelmenia.app.AppConfig;
import com.pelmenia.base.ActivityManager;
import com.umeng.update.UmengDialogButtonListener;

class MainUpdateListener implements UmengDialogButtonListener {
	final MainActivity activity;
	MainUpdateListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(int status) {
		switch (status) {
		case 5:
			break;
		default:
			if (AppConfig.debugMode){
				ActivityManager.getInstance().exitApp((Context) activity);
			}
			break;
		}
	}
}
