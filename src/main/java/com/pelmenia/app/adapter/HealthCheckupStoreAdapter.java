/*
 * Lists health checkup institutions, binding each store's logo, name, address and distance into a
 * support_storeitem row. The store list is held by reference, and a null list gives zero rows. The
 * logo URL is built from the store id at Original size through ImageUrls. It is loaded by the
 * shared ImageLoader with the static CommonUtils.displayOptions. The distance text is either
 * formatted from the store's distance string or cleared.
 */
package com.pelmenia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelmenia.app.R;
import com.pelmenia.app.model.org.HealthCheckupStore;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.ImageSize;
import com.pelmenia.app.util.ImageUrls;

import java.util.List;

/**
 * 体检机构
 */
public class HealthCheckupStoreAdapter extends BaseAdapter {
	private Context context;
	private List<HealthCheckupStore> stores;
	private LayoutInflater inflater;
	public HealthCheckupStoreAdapter(List<HealthCheckupStore> stores,Context context){
		this.stores=stores;
		this.context=context;
		inflater=LayoutInflater.from(context);
		CommonUtils.buildImageOptions(R.drawable.normal_load);
	}
	@Override
	public int getCount() {
		return stores==null?0:stores.size();
	}

	@Override
	public Object getItem(int position) {
		return stores==null?0:stores.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StoreViewHolder holder=null;
		// Views are looked up once per inflated row and cached in a StoreViewHolder tag. Rebinding
		// a recycled row overwrites the logo, name, address and distance.
		if (convertView==null) {
			convertView=inflater.inflate(R.layout.support_storeitem, null);
			holder=new StoreViewHolder();
			holder.logoView=(ImageView) convertView.findViewById(R.id.iv_institution_logo);
			holder.nameView=(TextView) convertView.findViewById(R.id.tv_institution_name);
			holder.addressView=(TextView) convertView.findViewById(R.id.tv_institution_address);
			holder.distanceView=(TextView) convertView.findViewById(R.id.tv_institution_distance);
			convertView.setTag(holder);
		}else {
			holder=(StoreViewHolder) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(ImageUrls.getImageUrl(stores.get(position).getId(), ImageSize.Original), holder.logoView,CommonUtils.displayOptions);
		holder.nameView.setText(stores.get(position).getName());
		holder.addressView.setText(stores.get(position).getAddress());
		// A distance is shown only if it passes isNumeric and is not the literal "0".
		// Otherwise the text is cleared so a recycled row does not keep a stale distance.
		if(CommonUtils.isNumeric(stores.get(position).getDistance())&&!"0".equals(stores.get(position).getDistance())){
		  // The string is parsed with Float.valueOf and passed to formatDistance. The "0" check
		  // compares exact text, so "0.0" is still formatted if isNumeric accepts it.
		  holder.distanceView.setText(CommonUtils.formatDistance(Float.valueOf(stores.get(position).getDistance())));
		}else{
		  holder.distanceView.setText("");
		}
		return convertView;
	}

}
