/*
 * RecyclerView counterpart of CommodityAdapter. onCreateViewHolder inflates recommend_item into a
 * CommodityRecyclerViewHolder, which finds its widgets once. onBindViewHolder then fills that
 * holder through bindCommodity. The price layout follows the same rule as the list adapter: guest
 * when logged out, VIP for user level "2", member otherwise. Each bind also installs a
 * CommodityClickListener on the row, which reads this adapter's package-private commodities and
 * listener fields directly.
 */
package com.pelmenia.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.R;
import com.pelmenia.app.model.product.Commodity;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.ViewUtils;

import java.util.List;

public class CommodityRecyclerAdapter extends RecyclerView.Adapter  {
	private com.nostra13.universalimageloader.core.DisplayImageOptions logoOptions;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Read by CommodityClickListener at click time; when it is null, the adapter reports zero
	 * items.
	 */
	List<Commodity> commodities;
	/**
	 * Must be non-null whenever rows can be clicked, because CommodityClickListener calls it
	 * directly.
	 */
	OnItemClickListener listener;
	

    /**
     * Delegates to inflateViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    /**
     * The cast holds because inflateViewHolder builds only CommodityRecyclerViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindCommodity((CommodityRecyclerViewHolder) viewHolder, i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return commodities == null ? 0 : commodities.size();
    }
	
	public CommodityRecyclerAdapter(Context context, List<Commodity> commodities,OnItemClickListener listener) {
		this.context = context;
		this.commodities = commodities;
		this.inflater = LayoutInflater.from(context);
		this.listener = listener;
		logoOptions = CommonUtils.buildImageOptions(R.drawable.normal_load);
	}

    public CommodityRecyclerViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is not used; every row uses the same layout.
        View view = inflater.inflate(R.layout.recommend_item, null);
        return new CommodityRecyclerViewHolder(this, view);
    }

    public void bindCommodity(CommodityRecyclerViewHolder holder, int position) {
        // Guest prices are shown when logged out, VIP prices for level "2", and member prices for
        // any other or empty level.
        Commodity commodity = commodities.get(position);
        //价格隐藏显示
        if (!GuanaiApp.getInstance().isLoggedIn()) {
            showGuestPrices(holder);
        } else {
            if (CommonUtils.isNotEmpty(GuanaiApp.getInstance().getUser2().getUserLevel())) {
                String level = GuanaiApp.getInstance().getUser2().getUserLevel();
                if ("2".equals(level)) {
                    showVipPrices(holder);
                } else {
                    showMemberPrices(holder);
                }
            } else {
                showMemberPrices(holder);
            }
        }
        holder.productName.setText(commodity.getProductName());
        holder.address.setText(commodity.getAreaName() + commodity.getShopAddress());
        // A price that formats to "0" shows 免费; any other price gets a ¥ prefix.
        holder.discountedPrice.setText(CommonUtils.formatNumber(commodity.getDiscountedPrice()).equals("0") ? "免费" : "¥" + CommonUtils.formatNumber(commodity.getDiscountedPrice()));
        holder.retailPrice.setText("¥" + CommonUtils.formatNumber(commodity.getRetailedPrice()));
        holder.cardPrice.setText(CommonUtils.formatNumber(commodity.getCardPrice()).equals("0") ? "免费" : "¥" + CommonUtils.formatNumber(commodity.getCardPrice()));
        holder.companyName.setText(commodity.getCompanyName());
        if (commodity.getDistance() != null && CommonUtils.isNotEmpty(commodity.getDistance())) {
            // Non-numeric distance text makes Float.valueOf throw NumberFormatException.
            holder.distance.setText(CommonUtils.formatDistance(Float.valueOf(commodity.getDistance())));
        } else {
            ViewUtils.hide(holder.distance);
        }
        ImageLoader.getInstance().displayImage(commodity.getProductLogo(), holder.logo, logoOptions);
        // The new listener replaces the one from the row's previous binding, so a click always
        // reports the position bound last.
        holder.itemView.setOnClickListener(new CommodityClickListener(this, position));
    }

    /**
     * 未登录
     *
     * @param holder
     */
    private void showGuestPrices(CommodityRecyclerViewHolder holder) {
        //原价加删除线
        holder.retailPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Needed because setFlags above overwrote the anti-alias flag along with every other paint
        // flag.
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
     *
     * @param holder
     */
    private void showVipPrices(CommodityRecyclerViewHolder holder) {
        //隐藏原价和普通价的线
        CommonUtils.clearStrikeThrough(holder.retailPrice);
        // Clears any strike-through that a recycled row may carry from a guest or member binding.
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
     *
     * @param holder
     */
    private void showMemberPrices(CommodityRecyclerViewHolder holder) {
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
