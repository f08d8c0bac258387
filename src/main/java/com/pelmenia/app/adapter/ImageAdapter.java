/*
 * Lists image resources, one per cms_imag_item row, loading each resource value through the shared
 * ImageLoader. Every load gets a new ImageLoadListener, which on completion resizes the image view
 * to the bitmap's proportions using this adapter's activity. Only one view type is declared, so
 * any row can be recycled as any other.
 */
package com.pelmenia.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelmenia.app.R;
import com.pelmenia.app.model.store.CompanyBean.Resource;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LogUtils;

import java.util.List;

public class ImageAdapter extends BaseAdapter{
	private List<Resource> resources;
	private LayoutInflater inflater;
	 /**
	  * Package-private so that ImageLoadListener can read it when it sizes a loaded image.
	  */
	 Activity activity;
	public ImageAdapter(Activity activity,List<Resource> resources){
		this.activity=activity;
		inflater=LayoutInflater.from(activity);
		this.resources=resources;
		
	}
	@Override
	public int getCount() {
		return resources==null?0:resources.size();
	}

	@Override
	public Object getItem(int position) {
		return resources==null?0:resources.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public int getViewTypeCount() {  
        return 1;  
    }  
	@Override
	public int getItemViewType(int position) {  
        return 0;  
    }  
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		 
		ImageViewHolder holder=null;
		if(convertView==null){
			holder=new ImageViewHolder();
			convertView=inflater.inflate(R.layout.cms_imag_item, null);
			holder.imageView=(ImageView) convertView.findViewById(R.id.image_view);
			convertView.setTag(holder);
		}else{
			holder=(ImageViewHolder) convertView.getTag();
		}
		if(LogUtils.isDebug()){
			LogUtils.debug(""+position);
		}
		// The options are rebuilt from the empty_loading drawable on every bind. The listener
		// holds this adapter, not the row position.
		ImageLoader.getInstance().displayImage(resources.get(position).getResourceValue(), holder.imageView, CommonUtils.buildImageOptions(R.drawable.empty_loading),new ImageLoadListener(this));
		return convertView;
	}

}
