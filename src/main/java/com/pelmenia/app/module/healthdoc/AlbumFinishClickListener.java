/*
 * Finish button for the album, which closes the activity and keeps the current selection.
 */
package com.pelmenia.app.module.healthdoc;

import android.view.View;

class AlbumFinishClickListener implements View.OnClickListener {
	final AlbumActivity	activity;

	AlbumFinishClickListener(AlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
