/*
 * List adapter for the detail screen that shows one image row per URL in the activity's
 * imageUrlList. Count and items read that list on every call, so changes to it show after
 * notifyDataSetChanged.
 */
package com.pelmenia.app.module.healthdoc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelmenia.app.R;
import com.pelmenia.app.util.CommonUtils;

class HealthDocImageAdapter extends BaseAdapter {
	final HealthDocDetailActivity activity;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	
	public HealthDocImageAdapter(HealthDocDetailActivity activity) {
		this.activity = activity;
		// Placeholder options built around health_background are shared by every row.
		displayOptions = CommonUtils.buildImageOptions(R.drawable.health_background);
		imageLoader = ImageLoader.getInstance();
	}
	
	@Override
	public int getCount() {
		return activity.imageUrlList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.imageUrlList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each call inflates a fresh row with a null parent, so convertView is not used.
		View view = LayoutInflater.from(activity).inflate(R.layout.report_img_list_item, null);
		ImageView image = (ImageView) view.findViewById(R.id.image);
		// The shared ImageLoader fills the ImageView from the URL using those options.
		imageLoader.displayImage(activity.imageUrlList.get(position), image, displayOptions);
		return view;
	}

	
}
