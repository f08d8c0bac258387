/*
 * Plain widget cache for one CommodityAdapter row: getView fills the fields after inflating the
 * row and stores the holder as the row's tag, so recycled rows skip the lookups.
 */
package com.pelmenia.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CommodityViewHolder {
	TextView productName;
	TextView cardPrice;  //只给VIP显示
	TextView discountedPrice;  //普通价
	TextView retailPrice; //原价
	TextView distance;
	TextView address;
    TextView vipTip;
	ImageView logo;
	TextView companyName;
	
    final CommodityAdapter adapter;
    CommodityViewHolder(CommodityAdapter adapter) {
        this.adapter = adapter;
    }

}
