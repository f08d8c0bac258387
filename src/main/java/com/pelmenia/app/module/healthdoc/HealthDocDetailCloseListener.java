/*
 * Right-click handler for the detail screen's title bar that closes the activity by calling
 * finish.
 */
package com.pelmenia.app.module.healthdoc;

import com.pelmenia.base.OnRightClickListener;

class HealthDocDetailCloseListener implements OnRightClickListener {
	final HealthDocDetailActivity	activity;

	HealthDocDetailCloseListener(HealthDocDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick() {
		activity.finish();
	}
}
