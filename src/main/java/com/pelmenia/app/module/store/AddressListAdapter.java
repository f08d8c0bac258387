/*
 * Binds the store-picker address list to rows. getView reuses a tagged AddressViewHolder for each
 * row view, shows each AddressInfo's shop name and address, and marks a selected entry with a
 * visible background and a green icon. The list is the caller's own object, so select flags
 * changed elsewhere appear after notifyDataSetChanged. Each bind gives the row's icon a new
 * AddressMapClickListener for that row's entry.
 */
package com.pelmenia.app.module.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmenia.app.R;
import com.pelmenia.app.adapter.BaseItemAdapter;
import com.pelmenia.app.model.store.AddressInfo;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.ViewUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 选择门店-地点列表Adapter
 */
public class AddressListAdapter extends BaseItemAdapter {
	/**
	 * Held by reference; getCount treats null as an empty list.
	 */
	private List<AddressInfo> addresses;
	private LayoutInflater inflater3;
	Context context3;
	com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions2;
	
	public AddressListAdapter(Context context, List<AddressInfo> addrlist) {
		super(context, addrlist);
		this.context3 = context;
		this.addresses = addrlist;
		inflater3 = LayoutInflater.from(context);
		displayOptions2 = CommonUtils.buildImageOptions(R.drawable.normal_load);
	}
	
	@Override
	public int getCount() {
		return addresses == null?0:addresses.size();
	}

	@Override
	public Object getItem(int position) {
		return addresses == null?0:(Serializable)addresses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AddressViewHolder viewHolder = null;
		// Child views are inflated and looked up only for new rows; recycled rows take their
		// holder from the tag.
		if(convertView == null) {
			viewHolder = new AddressViewHolder();
			convertView = inflater3.inflate(R.layout.select_address_list_item, null);
			viewHolder.selectBackground = (ImageView)convertView.findViewById(R.id.select_background);
			viewHolder.areaAddressText = (TextView)convertView.findViewById(R.id.area_address_tv);
			viewHolder.addressIcon = (ImageView)convertView.findViewById(R.id.address_iv);
			viewHolder.addressDetailText = (TextView)convertView.findViewById(R.id.address_detial_tv);
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (AddressViewHolder)convertView.getTag();
		}
		AddressInfo addressInfo = addresses.get(position);
		viewHolder.areaAddressText.setText(addressInfo.getShopName());
		viewHolder.addressDetailText.setText(addressInfo.getAddress());
		
		// Both branches set the background and the icon, because a recycled row may still show the
		// previous entry's selected state.
		if (addressInfo.isSelect()) {//根据是否选择显示不同的Icon
			ViewUtils.show(viewHolder.selectBackground);
			viewHolder.addressIcon.setImageResource(R.drawable.ic_distance_green);
		}else {
			ViewUtils.hide(viewHolder.selectBackground);
			viewHolder.addressIcon.setImageResource(R.drawable.ic_distance_gray);
		}
		//点击距离图标，跳转到地图页面
		viewHolder.addressIcon.setOnClickListener(new AddressMapClickListener(this,addressInfo));
		return convertView;
	}
}
