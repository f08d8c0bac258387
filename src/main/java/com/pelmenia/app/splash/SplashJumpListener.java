/*
 * Leaves the splash when the banner's jump control is clicked: it opens the city chooser flagged
 * as a first login and finishes the splash.
 */
package com.pelmenia.app.splash;

import android.content.Intent;

import com.pelmenia.app.model.banner.GuideBanner;
import com.pelmenia.app.ui.CitychooseAvtivity;

/**
 * 第一个欢迎页跳转
 */
class SplashJumpListener implements GuideBanner.OnJumpClickL {

	final SplashActivity activity;

	SplashJumpListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJumpClick() {
		Intent intent = new Intent(activity, CitychooseAvtivity.class);
		intent.putExtra("isFirstLogin", true);
		activity.startActivity(intent);
		activity.finish();
	}
}
