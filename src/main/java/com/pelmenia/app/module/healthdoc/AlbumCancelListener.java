/*
 * Dialog button listener that closes the album activity without touching the shared image
 * selection.
 */
package com.pelmenia.app.module.healthdoc;

import android.content.DialogInterface;

class AlbumCancelListener implements android.content.DialogInterface.OnClickListener {
	final AlbumActivity activity;
	
	AlbumCancelListener(AlbumActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
