/*
 * Turns a product list into list rows in one of three styles, chosen once at construction. HOT and
 * DETAIL rows show logo, name, description and either the sold amount or the sale price; NORMAL
 * rows show logo, name, sale price and a struck-through list price. Products arrive through
 * setProducts, which replaces the contents, or appendProducts, which adds to them; both copy
 * elements into the adapter's own list and refresh the view. getCount caps the rows at three when
 * showAll is off. getView binds each row through a view holder kept as the view tag and draws up
 * to three tag labels per product.
 */
package com.pelmenia.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmenia.app.R;
import com.pelmenia.app.model.product.Product;
import com.pelmenia.app.model.product.Tag;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.ImageSize;
import com.pelmenia.app.util.ImageUrls;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends BaseAdapter {
	
	/**
	 * Owned by the adapter and filled only by copying from callers, so outside lists are never
	 * held.
	 */
	private List<Product> products = new ArrayList<Product>();
	private ProductViewMode viewMode;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * When false, getCount shows at most the first three products; the two-argument constructor
	 * leaves it true.
	 */
	private boolean showAll = true;
	
	DisplayImageOptions imageOptions;

	public ProductAdapter(Context context,ProductViewMode viewMode){
		this.viewMode = viewMode;
		this.imageOptions = CommonUtils.buildImageOptions(R.drawable.normal_load);
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	
	public ProductAdapter(Context context,ProductViewMode viewMode,boolean showAll){
		this.viewMode = viewMode;
		this.imageOptions = CommonUtils.buildImageOptions(R.drawable.normal_load);
		this.context = context;
		this.showAll = showAll;
		inflater = LayoutInflater.from(context);
	}
	
	/**
	 * notifyDataSetChanged makes the list re-query getCount with the new limit.
	 */
	public void setShowAll(boolean showAll) {
		this.showAll = showAll;
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// Example: with 5 products and showAll off the count is 3; with 2 products it stays 2.
		int count;
		if(products == null)
			count = 0;
		else{
			if(this.showAll)
				count = products.size();
			else{
				if(products.size()<3)
					count = products.size();
				else
					count = 3;
			}
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		if(products == null){
			return 0;
		}
		
		// The position must be below the list size; positions come from getCount, which may cap
		// them at three.
		return products.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		// The mode never changes after construction, so every recycled convertView carries this
		// branch's holder type and the cast on its tag holds.
		if(viewMode==ProductViewMode.HOT){
			HotViewHolder holder;
			if (convertView == null) {
				holder = new HotViewHolder();
				convertView = inflater.inflate(R.layout.adapter_item_goods, null);
				holder.tagLayout = (LinearLayout) convertView.findViewById(R.id.linearLayout);
				holder.logoView = (ImageView) convertView.findViewById(R.id.iv_goods_logo);
				holder.nameView = (TextView) convertView.findViewById(R.id.tv_goods_name);
				holder.saleView = (TextView) convertView.findViewById(R.id.text_sale);
				holder.describeView = (TextView) convertView.findViewById(R.id.tv_goods_describe);
				convertView.setTag(holder);
			} else {
				holder = (HotViewHolder) convertView.getTag();
				// Recycled rows still hold the previous product's tag labels, which are dropped
				// here before new ones are added.
				holder.tagLayout.removeAllViews();
			}
			
			String imageUrl = ImageUrls.getImageUrl(products.get(position).getId(), ImageSize.Small); 
		    // The image loads asynchronously into the logo view, using options built from the
		    // normal_load drawable.
		    ImageLoader.getInstance().displayImage(imageUrl, holder.logoView,imageOptions);
			
			holder.nameView.setText(products.get(position).getName());
			holder.describeView.setText(products.get(position).getDescription());
			// HOT rows show the sold amount after the "已售" label, while DETAIL rows put the sale
			// price in the same view.
			holder.saleView.setText("已售"+products.get(position).getSaleAmount());
			
			int count = 0;
			// Adds at most three labels: count is incremented before the check, so with five tags,
			// labels are added for counts 1 to 3 and the fourth pass breaks.
			if(CommonUtils.hasItems(products.get(position).getTags())){
				for(Tag tag : products.get(position).getTags()){
					if((++count)>3)
						break;
					LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					param.leftMargin = 5;
					param.rightMargin = 5;
					TextView text = new TextView(context);
					text.setText(tag.getTagValue().trim());
					text.setTextColor(context.getResources().getColor(
							R.color.text_color_gray_1));
					text.setEllipsize(TextUtils.TruncateAt.END);
					text.setSingleLine(true);
					text.setTextSize(context.getResources().getDimension(
							R.dimen.text_size_level_3));
					// Applied after the explicit color and size, so any of those attributes that
					// the style defines replace them.
					text.setTextAppearance(context,
							R.style.top_category_scroll_view_item_text);
					text.setPadding(10, 5, 10, 5);
					// Every label in a row gets the row position as its ID, so the labels in one
					// row share it.
					text.setId(position);
					holder.tagLayout.addView(text, param);
				}
				
			}else{
				// A row whose product has no tags is left with no labels, whether it is fresh or
				// recycled.
				holder.tagLayout.removeAllViews();
			}
			
			
		}else if(viewMode==ProductViewMode.NORMAL){
			NormalViewHolder holder;
			if (convertView == null) {
				holder = new NormalViewHolder();
				convertView = inflater.inflate(R.layout.adapter_item_checkgood, null);
				holder.tagLayout = (LinearLayout) convertView.findViewById(R.id.linearLayout);
				holder.logoView = (ImageView) convertView.findViewById(R.id.iv_goods_logo);
				holder.nameView = (TextView) convertView.findViewById(R.id.tv_goods_name);
				holder.salePriceView = (TextView) convertView.findViewById(R.id.saleprice);
				holder.srpPriceView = (TextView) convertView.findViewById(R.id.srpprice);
				convertView.setTag(holder);
			} else {
				holder = (NormalViewHolder) convertView.getTag();
				holder.tagLayout.removeAllViews();
			}
			
			String imageUrl = ImageUrls.getImageUrl(products.get(position).getId(), ImageSize.Small); 
		    ImageLoader.getInstance().displayImage(imageUrl, holder.logoView,imageOptions);
			
			holder.nameView.setText(products.get(position).getName());
			// Prices pass through CommonUtils.formatNumber and get a "￥" prefix.
			holder.salePriceView.setText("￥"+CommonUtils.formatNumber(products.get(position).getSalesPrice()));
			
			holder.srpPriceView.setText("￥"+CommonUtils.formatNumber(products.get(position).getSRP()));
			// setFlags replaces the paint's flags with strike-through alone, which is why
			// anti-aliasing has to be turned back on afterwards.
			holder.srpPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			holder.srpPriceView.getPaint().setAntiAlias(true);//抗锯齿
			
			
			int count = 0;
			// Same three-label limit and counting as the HOT branch.
			if(CommonUtils.hasItems(products.get(position).getTags())){
				for(Tag tag : products.get(position).getTags()){
					if((++count)>3)
						break;
					LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					param.leftMargin = 5;
					param.rightMargin = 5;
					TextView text = new TextView(context);
					text.setText(tag.getTagValue().trim());
					text.setTextColor(context.getResources().getColor(
							R.color.text_color_gray_1));
					text.setEllipsize(TextUtils.TruncateAt.END);
					text.setSingleLine(true);
					text
							.setTextAppearance(context,
									R.style.top_category_scroll_view_item_text);
					text.setPadding(10, 5, 10, 5);
					text.setId(position);
					holder.tagLayout.addView(text, param);
				}
				
			}else{
				holder.tagLayout.removeAllViews();
			}
		}else{
			// Any mode other than HOT or NORMAL uses the same layout as HOT but fills the third
			// text with the sale price.
			DetailViewHolder holder;
			if (convertView == null) {
				holder = new DetailViewHolder();
				convertView = inflater.inflate(R.layout.adapter_item_goods, null);
				holder.tagLayout = (LinearLayout) convertView.findViewById(R.id.linearLayout);
				holder.logoView = (ImageView) convertView.findViewById(R.id.iv_goods_logo);
				holder.nameView = (TextView) convertView.findViewById(R.id.tv_goods_name);
				holder.saleView = (TextView) convertView.findViewById(R.id.text_sale);
				holder.describeView = (TextView) convertView.findViewById(R.id.tv_goods_describe);
				convertView.setTag(holder);
			} else {
				holder = (DetailViewHolder) convertView.getTag();
				holder.tagLayout.removeAllViews();
			}
			
			String imageUrl = ImageUrls.getImageUrl(products.get(position).getId(), ImageSize.Small); 
		    ImageLoader.getInstance().displayImage(imageUrl, holder.logoView,imageOptions);
			
			holder.nameView.setText(products.get(position).getName());
			holder.describeView.setText(products.get(position).getDescription());
			holder.saleView.setText("￥"+CommonUtils.formatNumber(products.get(position).getSalesPrice()));
			
			int count = 0;
			if(CommonUtils.hasItems(products.get(position).getTags())){
				for(Tag tag : products.get(position).getTags()){
					if((++count)>3)
						break;
					LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					param.leftMargin = 5;
					param.rightMargin = 5;
					TextView text = new TextView(context);
					text.setText(tag.getTagValue().trim());
					text.setTextColor(context.getResources().getColor(
							R.color.text_color_gray_1));
					text.setEllipsize(TextUtils.TruncateAt.END);
					text.setSingleLine(true);
					text
							.setTextAppearance(context,
									R.style.top_category_scroll_view_item_text);
					text.setPadding(10, 5, 10, 5);
					text.setId(position);
					holder.tagLayout.addView(text, param);
				}
				
			}else{
				holder.tagLayout.removeAllViews();
			}
			
		}
		
		
		
		
		return convertView;
	}

	/**
	 * Clears the adapter's list and copies in the given products, so later changes to the caller's
	 * list don't show; a null argument throws from addAll.
	 */
	public void setProducts(List<Product> products) {
		if (this.products != null) {
			this.products.clear();
		}
		this.products.addAll(products);
		this.notifyDataSetChanged();
	}

	/**
	 * Adds the given products after the current ones and refreshes; with showAll off, appended
	 * items beyond the third stay hidden.
	 */
	public void appendProducts(List<Product> products){
		this.products.addAll(products);
		this.notifyDataSetChanged();
	}
}
