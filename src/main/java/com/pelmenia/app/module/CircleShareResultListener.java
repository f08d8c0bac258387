/*
 * Receives a share post's start and completion callbacks and ignores both: neither the platform
 * nor eCode is looked at, so a failed share and a successful one lead to the same result.
 */
package com.pelmenia.app.module;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

/**
 * Listener for share posts from ShareDialog; both callbacks do nothing, so start and completion
 * have no effect.
 */
class CircleShareResultListener implements SnsPostListener {
	final ShareDialog owner;

	CircleShareResultListener(ShareDialog activity) {
		this.owner = activity;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int eCode,
			SocializeEntity entity) {

	}

}
