/*
 * Fills the store-address list on the store detail screen. getView builds or reuses a
 * StoreAddressViewHolder and writes each AddressInfo's name, hours and address. It turns parking,
 * subway and bus data into display text, which falls back to 暂无 when a value is missing. The list
 * and the CompanyBean stay package-visible, so that StoreNavigationClickListener, attached to each
 * row's distance text, can look up its entry by position.
 */
package com.pelmenia.app.module.store;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmenia.app.R;
import com.pelmenia.app.adapter.BaseItemAdapter;
import com.pelmenia.app.model.store.AddressInfo;
import com.pelmenia.app.model.store.CompanyBean;
import com.pelmenia.app.util.CommonUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 门店详情页面-门店地址Adapter
 */
public class StoreAddressAdapter extends BaseItemAdapter {
	private Context context4;
	private LayoutInflater inflater4;
	/**
	 * The same list that is handed to the superclass; getCount and getView read this field.
	 */
	List<AddressInfo> addressList;
	CompanyBean companyBean;
	
	public StoreAddressAdapter(Context context, List<AddressInfo> addrlist, CompanyBean companyBean) {
		super(context, addrlist);
		this.context4 = context;
		this.addressList = addrlist;
		this.companyBean = companyBean;
		inflater4 = LayoutInflater.from(context);
	}
	
	@Override
	public void replaceAll(List datas) {
		super.replaceAll(datas);
	}
	
	@Override
	public int getCount() {
		return addressList == null ? 0 : addressList.size();
	}

	@Override
	public Object getItem(int position) {
		return addressList == null ? 0 : (Serializable) addressList
				.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StoreAddressViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new StoreAddressViewHolder();
			convertView = inflater4.inflate(R.layout.adapter_item_store_address_list, null);
			viewHolder.divider = convertView.findViewById(R.id.top_divider);
			viewHolder.storeNameText = (TextView)convertView.findViewById(R.id.tv_store_name);
			viewHolder.distanceText = (TextView)convertView.findViewById(R.id.tv_store_distance);
			viewHolder.businessHoursText = (TextView)convertView.findViewById(R.id.tv_store_business_hours);
			viewHolder.addressText = (TextView)convertView.findViewById(R.id.tv_store_address);
			
			viewHolder.carParkLayout = (LinearLayout)convertView.findViewById(R.id.store_car_park_linear);
			viewHolder.carParkText = (TextView)convertView.findViewById(R.id.tv_store_car_park);
			
			viewHolder.subwayLayout = (LinearLayout)convertView.findViewById(R.id.store_subway_line_linear);
			viewHolder.subwayText = (TextView)convertView.findViewById(R.id.tv_store_subway_line);
			
			viewHolder.busLayout = (LinearLayout)convertView.findViewById(R.id.store_bus_linear);
			viewHolder.busText = (TextView)convertView.findViewById(R.id.tv_store_bus);
			
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (StoreAddressViewHolder) convertView.getTag();
			// A recycled row first hides its divider, so that only position 0 shows one. Otherwise
			// a view reused from the first row would keep the divider further down the list.
			viewHolder.divider.setVisibility(View.GONE);
		}
		if (position == 0) {
			viewHolder.divider.setVisibility(View.VISIBLE);
		}
		
		AddressInfo addressInfo = addressList.get(position);
		viewHolder.storeNameText.setText(addressInfo.getShopName());
		viewHolder.businessHoursText.setText(addressInfo.getBusinessHours());
		viewHolder.addressText.setText(addressInfo.getAddress());
		
		//停车信息
		if (addressInfo.isParkingFlag()) {
			// No fee falls back to the detail text. A fee of 0 gives 免费 (free). Any other fee
			// reads as the fee plus 元/小时, with the detail in brackets: a fee of 5 with detail B1
			// gives 5元/小时(B1).
			String carParkStr = "";
			if (CommonUtils.isEmpty(addressInfo.getParkingFee())) {
				if (CommonUtils.isEmpty(addressInfo.getParkingDetail())){
					carParkStr = "";
				}else {
					carParkStr = addressInfo.getParkingDetail();
				}
			}else {
				if (CommonUtils.toStr(addressInfo.getParkingFee()).equals("0")){
					carParkStr = "免费";
				}else {
					carParkStr = addressInfo.getParkingFee() + "元/小时" + (CommonUtils.isEmpty(addressInfo.getParkingDetail())?"":"("+addressInfo.getParkingDetail()+")");
				}
			}
			
			// If there is neither a fee nor a detail, the text still reads 暂无.
			viewHolder.carParkText.setText(CommonUtils.isEmpty(carParkStr)?"暂无":carParkStr);
		}else {
			// Rows without the parking flag ignore the fee and detail.
			viewHolder.carParkText.setText("暂无");
		}
		
		//地铁信息
		if (!TextUtils.isEmpty(addressInfo.getSubwayTips())) {
			// Subway and bus text each fall back to 暂无, so a recycled row never keeps the previous
			// store's value.
			viewHolder.subwayText.setText(addressInfo.getSubwayTips());
		}else {
			viewHolder.subwayText.setText("暂无");
		}
		
		//公交信息
		if (!TextUtils.isEmpty(addressInfo.getBusTips())) {
			viewHolder.busText.setText(addressInfo.getBusTips());
		}else {
			viewHolder.busText.setText("暂无");
		}
		
		// Each bind creates a new listener that captures this row's position, so a tap opens the
		// entry bound now, not the one the view first showed.
		viewHolder.distanceText.setOnClickListener(new StoreNavigationClickListener(this,position));
		
		return convertView;
	}
}
