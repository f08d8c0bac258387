/*
 * Grid adapter for brand buttons that always reports three brand_item cells. Each cell's container
 * gets layout params from CommonUtils.thirdWidthParams with a factor of 1.3. An icon is loaded
 * through the shared ImageLoader only when buttonInfos has an entry at that position. getItem
 * returns null and getItemId returns 0, so callers have to resolve clicks by position.
 */
package com.pelmenia.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelmenia.app.R;
import com.pelmenia.app.model.home.ButtonInfoList;
import com.pelmenia.app.util.CommonUtils;

import java.util.List;

public class BrandAdapter extends BaseAdapter{
	private Activity activity;
	private LayoutInflater inflater;
	private List<ButtonInfoList> buttonInfos;
	public BrandAdapter(Activity activity,List<ButtonInfoList> buttonInfos){
		this.activity=activity;
		inflater=LayoutInflater.from(activity);
		this.buttonInfos=buttonInfos;
	}
	
	@Override
	public int getCount() {
		// Fixed at three; cells beyond the end of buttonInfos get no image.
		return 3;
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
		BrandViewHolder holder=null;
		if(convertView==null){
			convertView=inflater.inflate(R.layout.brand_item, null);
			holder=new BrandViewHolder();
			holder.container=(RelativeLayout) convertView.findViewById(R.id.relativeLayout);
			holder.imageView=(ImageView) convertView.findViewById(R.id.image_view);
			convertView.setTag(holder);
		}else{
			holder=(BrandViewHolder) convertView.getTag();
		}
		holder.container.setLayoutParams(CommonUtils.thirdWidthParams(activity,1.3));
		// For example, with two entries, positions 0 and 1 load icons and position 2 loads
		// nothing. hasItems is checked before size is read, and empty_loading options are rebuilt
		// on every load.
		if(CommonUtils.hasItems(buttonInfos) && position < buttonInfos.size()){
			ImageLoader.getInstance().displayImage(buttonInfos.get(position).getIconUrl(), holder.imageView, CommonUtils.buildImageOptions(R.drawable.empty_loading));
		}
		return convertView;
	}

}
