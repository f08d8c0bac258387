/*
 * Holds the widgets of one recommend_item row for CommodityRecyclerAdapter. Each widget is looked
 * up by id once in the constructor, so later binds make no findViewById calls. The ids match the
 * ones CommodityAdapter uses for the same layout; for example, distance sits in grade_tv.
 */
package com.pelmenia.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmenia.app.R;

class CommodityRecyclerViewHolder extends RecyclerView.ViewHolder {
	TextView productName;
	TextView cardPrice;  //只给VIP显示
	TextView discountedPrice;  //普通价
	TextView retailPrice; //原价
	TextView distance;
	TextView address;
    TextView vipTip;
	ImageView logo;
	TextView companyName;
	
    /**
     * inflateViewHolder passes its own adapter here.
     */
    final CommodityRecyclerAdapter adapter;
    public CommodityRecyclerViewHolder(CommodityRecyclerAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        address = (TextView) view.findViewById(R.id.address_text);
        productName = (TextView) view.findViewById(R.id.tv_store_name);
        distance = (TextView) view.findViewById(R.id.grade_tv);
        retailPrice = (TextView) view.findViewById(R.id.first_price);
        discountedPrice = (TextView) view.findViewById(R.id.vip_price);
        cardPrice = (TextView) view.findViewById(R.id.free_price);
        vipTip = (TextView) view.findViewById(R.id.vip_tip);
        logo = (ImageView) view.findViewById(R.id.iv_store_logo);
        companyName = (TextView) view.findViewById(R.id.institution_name);
    }

}
