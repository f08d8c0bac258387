/*
 * Clear button for the album: it empties the shared selection and resets loadedCount to zero so
 * the grid refresh starts over, then closes the album.
 */
package com.pelmenia.app.module.healthdoc;

import android.view.View;

import com.pelmenia.app.module.healthdoc.image.HealthDocImageHolder;

class AlbumClearClickListener implements View.OnClickListener {
	final AlbumActivity activity;
	
	AlbumClearClickListener(AlbumActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		HealthDocImageHolder.selectedImages.clear();
		HealthDocImageHolder.loadedCount = 0;
		activity.finish();
	}
}
