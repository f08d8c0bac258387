/*
 * Confirm button of a dialog that dismisses it, empties the shared image selection, resets
 * loadedCount to zero and closes the album activity, the same reset as AlbumClearClickListener.
 */
package com.pelmenia.app.module.healthdoc;

import android.content.DialogInterface;

import com.pelmenia.app.module.healthdoc.image.HealthDocImageHolder;

class AlbumClearConfirmListener implements android.content.DialogInterface.OnClickListener {
	final AlbumActivity	activity;

	AlbumClearConfirmListener(AlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		HealthDocImageHolder.selectedImages.clear();
		HealthDocImageHolder.loadedCount = 0;
		activity.finish();
	}
}
