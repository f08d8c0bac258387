/*
 * Right-click handler for the add screen's title bar that closes the activity by calling finish on
 * it.
 */
package com.pelmenia.app.module.healthdoc;

import com.pelmenia.base.OnRightClickListener;

class AddHealthDocCloseListener implements OnRightClickListener {
	final AddHealthDocActivity	activity;

	AddHealthDocCloseListener(AddHealthDocActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick() {
		activity.finish();
	}

}
