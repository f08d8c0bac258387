package com.pelmenia.app.module.healthdoc;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelmenia.app.module.healthdoc.image.HealthDocImageHolder;

import java.util.ArrayList;

class ImageGridItemClickListener implements AdapterView.OnItemClickListener {
	final AddHealthDocActivity	activity;

	ImageGridItemClickListener(AddHealthDocActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The cell right after the last image is the add tile and calls showPhotoChooseDialog. Any
		// other cell opens the pager at that image.
		if (position == HealthDocImageHolder.selectedImages.size()) {
			activity.showPhotoChooseDialog();
		} else {
			ArrayList<String> urlList = new ArrayList<String>();
			String urlPrefix = "file://";
			for (int i = 0; i < HealthDocImageHolder.selectedImages.size(); i++) {
				urlList.add(urlPrefix + HealthDocImageHolder.selectedImages.get(i).getPath());
			}
			Intent intent = new Intent();
			intent.putExtra("position", position);
			intent.putStringArrayListExtra("imageList", urlList);
			intent.setClass(activity, ViewPagerActivity.class);
			activity.startActivity(intent);
		}

	}
}
