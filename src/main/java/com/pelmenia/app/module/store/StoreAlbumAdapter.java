/*
 * Shows a store's album. Each Resource's value is loaded into its row's image through the
 * Universal Image Loader singleton. Video entries get a semi-transparent mask layer over the
 * image, while Img entries hide it.
 */
package com.pelmenia.app.module.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelmenia.app.R;
import com.pelmenia.app.model.store.CompanyBean.Resource;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.ViewUtils;

import java.util.List;

public class StoreAlbumAdapter extends BaseAdapter {
	
	private Context context;

	private LayoutInflater inflater;
	
	/**
	 * Held by reference; getCount and getView read it directly.
	 */
	private List<Resource> resources;
	
	public StoreAlbumAdapter(Context context, List<Resource> datas) {
		this.context = context;
		this.resources = datas;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return resources.size();
	}

	@Override
	public Object getItem(int position) {
		return resources.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        StoreAlbumViewHolder holder = null;
        // Rows are inflated and their views looked up only once; recycled rows take their holder
        // from the tag.
        if(convertView == null) {
            holder = new StoreAlbumViewHolder(this);
            convertView = inflater.inflate(R.layout.item_photo_store_album, null);
            holder.photoView = (ImageView)convertView.findViewById(R.id.photo_iv);
            holder.layerLayout = (RelativeLayout)convertView.findViewById(R.id.relt_layer);
            convertView.setTag(holder);
        }else {
            holder = (StoreAlbumViewHolder)convertView.getTag();
        }
        Resource resource = resources.get(position);
        if (resource.getResouceType().equals("Video")) {//视频文件显示一个蒙版
        	ViewUtils.show(holder.layerLayout);
        	// An alpha of 180 out of 255 makes the mask about 70% opaque.
        	holder.layerLayout.getBackground().setAlpha(180);//设置透明度，0..255，值越大越不透明
        	ImageLoader.getInstance().displayImage(resource.getResourceValue(), holder.photoView,CommonUtils.buildImageOptions(R.drawable.normal_load));
        }else if (resource.getResouceType().equals("Img")) {//图片文件不显示蒙版
        	// The mask must be hidden here because a recycled row may come from a Video entry.
        	holder.layerLayout.setVisibility(View.GONE);
        	ImageLoader.getInstance().displayImage(resource.getResourceValue(), holder.photoView,CommonUtils.buildImageOptions(R.drawable.normal_load));
        }
        return convertView;
	}

}
