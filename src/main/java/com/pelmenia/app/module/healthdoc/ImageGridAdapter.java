/*
 * Grid adapter for the add screen that shows the shared selected images followed by an add tile.
 * Its handler is built along with the adapter. refresh starts ImageRefreshTask on a new thread,
 * which posts code 1 messages to that handler so the activity's imageAdapter is redrawn.
 */
package com.pelmenia.app.module.healthdoc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.pelmenia.app.R;
import com.pelmenia.app.module.healthdoc.image.HealthDocImageHolder;

@SuppressLint("HandlerLeak")
public class ImageGridAdapter extends BaseAdapter {
	final AddHealthDocActivity	activity;
	private LayoutInflater		inflater;
	private int					selectedIndex	= -1;
	Handler						handler			= new ImageGridHandler(this);

	public ImageGridAdapter(AddHealthDocActivity activity, Context context) {
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}

	public void refresh() {
		startRefreshThread();
	}

	@Override
	public int getCount() {
		// Example: 3 images give 4 cells, the last being the add tile; with 8 images there is no
		// add tile.
		return HealthDocImageHolder.selectedImages.size() == 8 ? 8 : HealthDocImageHolder.selectedImages.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageGridViewHolder holder = null;

		// Cells are reused through the tag, so findViewById runs only once per inflated cell.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_published_grida, parent, false);
			holder = new ImageGridViewHolder(this);
			holder.image = (ImageView) convertView.findViewById(R.id.item_grida_image);
			holder.deleteButton = (ImageView) convertView.findViewById(R.id.delete_iv);
			convertView.setTag(holder);
		} else {
			holder = (ImageGridViewHolder) convertView.getTag();
		}

		// The cell just past the last image is the add tile and shows the add icon.
		if (position == HealthDocImageHolder.selectedImages.size()) {
			holder.image.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(),
																		R.drawable.icon_addiamge));
			if (position == 8) {
				holder.image.setVisibility(View.GONE);
			}
		} else {
			// Bitmaps come straight from the selected image objects, so no loading happens here.
			holder.image.setImageBitmap(HealthDocImageHolder.selectedImages.get(position).getBitmap());
		}

		return convertView;
	}

	public void startRefreshThread() {
		new Thread(new ImageRefreshTask(this)).start();
	}

}
