/*
 * Binds the store map page's AddressInfo list to rows through a view holder. Each row gets a
 * NavigateClickListener and a SelectClickListener, both built with this adapter and the row's
 * AddressInfo. Rows read the selected state from each AddressInfo, so changing the selection means
 * updating those flags and calling notifyDataSetChanged. openNavigation launches Baidu Map
 * navigation: it tries the app first and opens the web page if the app can't navigate.
 */
package com.pelmenia.app.module.store;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.pelmenia.app.R;
import com.pelmenia.app.adapter.BaseItemAdapter;
import com.pelmenia.app.model.store.AddressInfo;
import com.pelmenia.app.util.CommonUtils;

import java.util.List;

/**
 * Adapter for the store rows on the map list page. Each row shows the index, name, hours, address,
 * distance, and the route and select buttons.
 */
public class StoreMapListAdapter extends BaseItemAdapter {

    /**
     * Null until setSelectListener runs; package-visible, so classes in this package can read it.
     */
    AddressSelectListener selectListener;

    /**
     * The context
     */
    private Context context5;

    /**
     * List of addresses
     */
    private List<AddressInfo> addresses;

    /**
     * Layout inflater
     */
    private LayoutInflater inflater5;

    /**
     * getCount, getItem and getView read the list instance passed in here. Callers should change
     * that same list and then call notifyDataSetChanged.
     */
    public StoreMapListAdapter(Context context, List<AddressInfo> addressList) {
        super(context, addressList);
        this.context5 = context;
        this.addresses = addressList;
        inflater5 = LayoutInflater.from(context);
    }

    @Override
    public void replaceAll(List list) {
        // Only forwards to BaseItemAdapter; getCount and getView here read the addresses field
        // alone.
        super.replaceAll(list);
    }

    @Override
    public int getCount() {
        // A null list shows zero rows instead of throwing.
        return addresses == null ? 0 : addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return addresses == null ? 0 : addresses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StoreMapViewHolder holder;
        // The row is inflated and its child views looked up only for a new row; on reuse the
        // holder stored as the tag replaces those findViewById calls.
        if (convertView == null) {
            holder = new StoreMapViewHolder();
            convertView = inflater5.inflate(R.layout.adapter_item_store_map_list, null);
            holder.storeNameView = (TextView) convertView
                    .findViewById(R.id.tv_store_name);
            holder.distanceView = (TextView) convertView
                    .findViewById(R.id.tv_store_distance);
            holder.addressView = (TextView) convertView
                    .findViewById(R.id.tv_store_address);
            holder.businessHoursView = (TextView) convertView
                    .findViewById(R.id.tv_store_business_hours);
            holder.indexView = (TextView) convertView
                    .findViewById(R.id.store_row);
            holder.routeButton = (TextView) convertView.findViewById(R.id.tv_view_route);
            holder.selectButton = (TextView) convertView.findViewById(R.id.tv_store_selected);
            // The holder travels with the view, so a recycled row gets its cached child views
            // back.
            convertView.setTag(holder);
        } else {
            holder = (StoreMapViewHolder) convertView.getTag();
        }
        // Rows are recycled, so every field below is set on each bind.
        final AddressInfo addressInfo = addresses.get(position);
        // The addition happens before string concatenation. Position 0 is shown as "1.", position
        // 4 as "5.".
        holder.indexView.setText(position + 1 + ".");
        holder.storeNameView.setText(addressInfo.getShopName());
        holder.businessHoursView.setText(addressInfo.getBusinessHours());
        holder.addressView.setText(addressInfo.getAddress());
        // The selected row shows a green button with white "已选". Every other row shows "选择" in
        // green on white.
        if (addressInfo.isSelect()) {
            holder.selectButton.setTextColor(context5.getResources().getColor(R.color.white));
            holder.selectButton.setText("已选");
            holder.selectButton.setBackgroundResource(R.drawable.app_normal_green_selector);
        } else {
            holder.selectButton.setText("选择");
            holder.selectButton.setTextColor(context5.getResources().getColor(R.color.text_color_green));
            holder.selectButton.setBackgroundResource(R.drawable.app_normal_white_green_selector);
        }

        // An empty distance leaves the field blank. Otherwise the value is parsed as a float and
        // passed to formatDistance, which throws on non-numeric text.
        if (!TextUtils.isEmpty(addressInfo.getDistance())) {
            // For "1234.5", formatDistance receives 1234.5f. Text such as "abc" makes
            // Float.valueOf throw NumberFormatException before formatDistance runs.
            holder.distanceView.setText(CommonUtils.formatDistance(Float.valueOf(addressInfo.getDistance())));
        } else {
            holder.distanceView.setText("");
        }

        // New listeners are attached on every bind so that a recycled view acts on the AddressInfo
        // it currently shows.
        holder.routeButton.setOnClickListener(new NavigateClickListener(this, addressInfo));

        holder.selectButton.setOnClickListener(new SelectClickListener(this, addressInfo));

        return convertView;
    }

    public void setSelectListener(AddressSelectListener listener2) {
        // A later call replaces the earlier listener; passing null clears it.
        this.selectListener = listener2;
    }

    /**
     * Starts navigation from the given start point to the given destination. The start is labelled
     * "我的位置" and the end uses addr as its name.
     */
    public void openNavigation(double mLatitude, double mLongitude, double destlatitude,
                               double destlongitude, String addr) {
        // LatLng takes latitude first, so each pair is passed in that order.
        LatLng p1 = new LatLng(mLatitude, mLongitude);
        LatLng p2 = new LatLng(destlatitude, destlongitude);
        NaviParaOption para = new NaviParaOption().startPoint(p1).endPoint(p2).startName("我的位置").endName(addr);
        try {
            // Tries the installed Baidu Map app first. If it reports that it can't navigate, the
            // stack trace is printed and the web navigation page opens with the same options.
            BaiduMapNavigation.openBaiduMapNavi(para, context5);
        } catch (BaiduMapAppNotSupportNaviException e) {
            e.printStackTrace();
            BaiduMapNavigation.openWebBaiduMapNavi(para, context5);
        }
    }

}
