package com.pelmenia.app.module.healthdoc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelmenia.app.R;
import com.pelmenia.app.module.healthdoc.image.HealthDocImage;
import com.pelmenia.app.module.healthdoc.image.HealthDocImageHolder;

import java.util.List;

/**
 * Grid of the album's photos. A tap on a photo toggles it and reports to the check listener; a
 * photo in HealthDocImageHolder.selectedImages shows checked with its mark.
 */
public class AlbumGridAdapter extends BaseAdapter {
	private List<HealthDocImage>	images;
	private LayoutInflater			inflater;
	private AlbumItemCheckListener	checkListener;

	public AlbumGridAdapter(Context context, List<HealthDocImage> images, AlbumItemCheckListener checkListener) {
		this.images = images;
		this.checkListener = checkListener;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object getItem(int position) {
		return images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_album_grid, parent, false);
		}
		ImageView imageView = (ImageView) convertView.findViewById(R.id.album_image);
		final ToggleButton toggleButton = (ToggleButton) convertView.findViewById(R.id.album_toggle);
		final Button chooseBt = (Button) convertView.findViewById(R.id.album_choose_bt);

		HealthDocImage image = images.get(position);
		// Thumbnails come through the image loader, which decodes them at the cell's size and
		// keeps only as many in memory as its cache holds.
		ImageLoader.getInstance().displayImage("file://" + image.getPath(), imageView);
		boolean selected = HealthDocImageHolder.selectedImages.contains(image);
		toggleButton.setChecked(selected);
		chooseBt.setVisibility(selected ? View.VISIBLE : View.GONE);
		toggleButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkListener.onItemChecked(toggleButton, position, toggleButton.isChecked(), chooseBt);
			}
		});
		return convertView;
	}
}
