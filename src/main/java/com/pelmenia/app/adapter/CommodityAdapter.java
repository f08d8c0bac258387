/*
 * Binds a list of Commodity objects to recommend_item rows in a ListView-style widget. getView
 * inflates a row only when no recycled view is passed in. It keeps the row's widgets in a
 * CommodityViewHolder stored as the view's tag. It then picks one of three price layouts from the
 * app's login state and user level before it fills in the text, distance and logo. Rows are
 * recycled, so each price-layout method sets the visibility of every price widget it touches, and
 * a row does not keep the state of the commodity it showed before.
 */
package com.pelmenia.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.R;
import com.pelmenia.app.model.product.Commodity;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.ViewUtils;

import java.util.List;

public class CommodityAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	private Context context;
	private List<Commodity> commodities;
	/**
	 * Built once in the constructor from the normal_load drawable and reused for every row's logo.
	 */
	private com.nostra13.universalimageloader.core.DisplayImageOptions logoOptions;
	
	
	public CommodityAdapter(Context context, List<Commodity> commodities) {
		this.context = context;
		this.commodities = commodities;
		inflater = LayoutInflater.from(context);
		logoOptions = CommonUtils.buildImageOptions(R.drawable.normal_load);
	}

	@Override
	public int getCount() {
		// A null list gives an empty adapter instead of a crash.
		return commodities == null ? 0 : commodities.size();
	}

	@Override
	public Object getItem(int position) {
		return commodities == null ? 0 : commodities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommodityViewHolder holder  = null;
		// Widgets are looked up once per inflated row; a recycled row gets its holder back from
		// the tag set below.
		if (convertView == null) {
			holder = new CommodityViewHolder(this);
            convertView = inflater.inflate(R.layout.recommend_item, null);
			holder.address = (TextView) convertView.findViewById(R.id.address_text);
			holder.productName = (TextView) convertView.findViewById(R.id.tv_store_name);
			holder.distance = (TextView) convertView.findViewById(R.id.grade_tv);
			holder.retailPrice = (TextView) convertView.findViewById(R.id.first_price);
			holder.discountedPrice = (TextView) convertView.findViewById(R.id.vip_price);
			holder.cardPrice = (TextView) convertView.findViewById(R.id.free_price);
			holder.vipTip = (TextView) convertView.findViewById(R.id.vip_tip);
			holder.logo = (ImageView) convertView.findViewById(R.id.iv_store_logo);
			holder.companyName = (TextView) convertView.findViewById(R.id.institution_name);
			convertView.setTag(holder);
		} else {
			holder = (CommodityViewHolder) convertView.getTag();
		}
		//填值
		Commodity commodity = commodities.get(position);
		//价格隐藏显示
		if(!GuanaiApp.getInstance().isLoggedIn()){
			showGuestPrices(holder);
		} else{
			if(CommonUtils.isNotEmpty(GuanaiApp.getInstance().getUser2().getUserLevel())){
				String level=GuanaiApp.getInstance().getUser2().getUserLevel();
				if("2".equals(level)){
					showVipPrices(holder);
				} else{
					showMemberPrices(holder);
				}
			} else{
				showMemberPrices(holder);
			}
		}
		holder.productName.setText(commodity.getProductName());
		// The area name and shop address are joined with no separator.
		holder.address.setText(commodity.getAreaName()+commodity.getShopAddress());
        // A price that formats to "0" is shown as 免费 (free); anything else gets a ¥ prefix, so a
        // formatted "12.5" becomes "¥12.5".
        holder.discountedPrice.setText(CommonUtils.formatNumber(commodity.getDiscountedPrice()).equals("0")?"免费":"¥"+CommonUtils.formatNumber(commodity.getDiscountedPrice()));
        holder.retailPrice.setText("¥"+CommonUtils.formatNumber(commodity.getRetailedPrice()));
        holder.cardPrice.setText(CommonUtils.formatNumber(commodity.getCardPrice()).equals("0")?"免费":"¥"+CommonUtils.formatNumber(commodity.getCardPrice()));
        holder.companyName.setText(commodity.getCompanyName());
        if(commodity.getDistance()!=null && CommonUtils.isNotEmpty(commodity.getDistance())){
			// Float.valueOf throws NumberFormatException if the distance string is not numeric.
			holder.distance.setText(CommonUtils.formatDistance(Float.valueOf(commodity.getDistance())));
		} else{
			ViewUtils.hide(holder.distance);
		}
        ImageLoader.getInstance().displayImage(commodity.getProductLogo(),holder.logo,logoOptions);
		return convertView;
	}
	
	/**
	 * 未登录
	 * @param holder
	 */
	private void showGuestPrices(CommodityViewHolder holder){
		//原价加删除线
		holder.retailPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		// setFlags replaces every paint flag, including anti-aliasing, so anti-aliasing has to be
		// turned back on after the strike-through is set.
		holder.retailPrice.getPaint().setAntiAlias(true); //抗锯齿
		//显示普通价和原价
		ViewUtils.show(holder.discountedPrice);
		ViewUtils.show(holder.retailPrice);
		//隐藏VIP价加vip字样
		ViewUtils.hide(holder.cardPrice);
		ViewUtils.hide(holder.vipTip);
	}
	
	/**
	 * VIP方式显示价格
	 * @param holder
	 */
	private void showVipPrices(CommodityViewHolder holder){
		//隐藏原价和普通价的线
		CommonUtils.clearStrikeThrough(holder.retailPrice);
		// The strike-through is cleared here because a recycled row may still carry it from an
		// earlier guest or member binding.
		CommonUtils.clearStrikeThrough(holder.discountedPrice);
		//显示vip价和原价
		ViewUtils.show(holder.cardPrice);
		ViewUtils.show(holder.retailPrice);
		//隐藏普通价和vip字样
		ViewUtils.hide(holder.discountedPrice);
		ViewUtils.hide(holder.vipTip);
		//设置普通价的样式
		holder.discountedPrice.setTextColor(context.getResources().getColor(R.color.text_color_gray_1));
		holder.discountedPrice.setTextSize(11);
	}
	
	/**
	 * 成员方式显示价格
	 * @param holder
	 */
	private void showMemberPrices(CommodityViewHolder holder){
		//原价加删除线
		holder.retailPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		holder.retailPrice.getPaint().setAntiAlias(true); //抗锯齿
		//显示普通价和原价
		ViewUtils.show(holder.discountedPrice);
		ViewUtils.show(holder.retailPrice);
		//隐藏vip价加vip字样
		ViewUtils.hide(holder.cardPrice);
		ViewUtils.hide(holder.vipTip);
		//设置普通价的样式
		holder.discountedPrice.setTextColor(context.getResources().getColor(R.color.text_color_red));
		holder.discountedPrice.setTextSize(13);
	}

}
