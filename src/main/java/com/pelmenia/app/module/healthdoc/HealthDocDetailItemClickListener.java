/*
 * Opens ViewPagerActivity when a detail image is tapped, passing the tapped position and the
 * activity's whole imageUrlList so the pager can start at that image.
 */
package com.pelmenia.app.module.healthdoc;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class HealthDocDetailItemClickListener implements AdapterView.OnItemClickListener {
	final HealthDocDetailActivity activity;
	HealthDocDetailItemClickListener(HealthDocDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long ID) {
		Intent intent = new Intent();
		intent.putExtra("position", position);
		intent.putStringArrayListExtra("imageList", activity.imageUrlList);
		intent.setClass(activity, ViewPagerActivity.class);
		activity.startActivity(intent);
	}
}
