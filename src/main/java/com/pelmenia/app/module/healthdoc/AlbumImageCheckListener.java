/*
 * Handles a check change on an album tile, keeping the shared selection at no more than 8 images.
 * It mirrors that selection in the tile's choose marker and in the finish button's count label. A
 * check that would pass the limit is undone, and the toast shows only when canAddImage rejects
 * that image.
 */
package com.pelmenia.app.module.healthdoc;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.pelmenia.app.R;
import com.pelmenia.app.module.healthdoc.adapter.AlbumItemCheckListener;
import com.pelmenia.app.module.healthdoc.image.HealthDocImageHolder;

class AlbumImageCheckListener implements AlbumItemCheckListener {
	final AlbumActivity	activity;

	AlbumImageCheckListener(AlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemChecked(ToggleButton toggleButton, int position, boolean isChecked, Button chooseBt) {
		if (isChecked && HealthDocImageHolder.selectedImages.size() >= 8) {
			toggleButton.setChecked(false);
			chooseBt.setVisibility(View.GONE);
			if (!activity.canAddImage(activity.imageList.get(position))) {
				Toast.makeText(activity, R.string.only_choose_num,
							Toast.LENGTH_LONG).show();
				return;
			} else {
				return;
			}
		}
		// Example: with 3 selected, checking a fourth adds it and the label shows (4/8);
		// refreshFinishButton then runs after either branch.
		if (isChecked) {
			chooseBt.setVisibility(View.VISIBLE);
			HealthDocImageHolder.selectedImages.add(activity.imageList.get(position));
			activity.finishButton.setText("完成(" + HealthDocImageHolder.selectedImages.size() + "/8)");
		} else {
			HealthDocImageHolder.selectedImages.remove(activity.imageList.get(position));
			chooseBt.setVisibility(View.GONE);
			activity.finishButton.setText("完成(" + HealthDocImageHolder.selectedImages.size() + "/8)");
		}
		activity.refreshFinishButton();
	}
}
