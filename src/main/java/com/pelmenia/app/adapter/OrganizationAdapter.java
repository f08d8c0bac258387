/*
 * Binds MerchantOrganization entries to public_institution_item rows. Rows are recycled through an
 * OrganizationViewHolder kept as the view's tag. Each bind fills in the name, store count,
 * address, distance and grade badge. It then builds one TextView per product inside specialLayout,
 * priced by login state and user level as they stand at bind time.
 */
package com.pelmenia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.R;
import com.pelmenia.app.model.OrganizationofProduct;
import com.pelmenia.app.model.product.MerchantOrganization;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.ViewUtils;
import com.pelmenia.base.ClipCircleImageView;

import java.util.List;

public class OrganizationAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	private List<MerchantOrganization> organizations;
    private com.nostra13.universalimageloader.core.DisplayImageOptions logoOptions;
	
	public OrganizationAdapter(Context context,List<MerchantOrganization> organizations) {
		this.context = context;
		this.organizations = organizations;
		inflater = LayoutInflater.from(context);
		logoOptions = CommonUtils.buildImageOptions(R.drawable.normal_load);
	}

	@Override
	public int getCount() {
		return organizations == null ? 0 : organizations.size();
	}

	@Override
	public Object getItem(int position) {
		return organizations == null ? 0 : organizations.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrganizationViewHolder holder  = null;
		if (convertView == null) {
			holder = new OrganizationViewHolder(this);

            convertView = inflater.inflate(R.layout.public_institution_item, null);
			holder.name = (TextView) convertView.findViewById(R.id.logo_near_name);
            holder.grade = (TextView) convertView.findViewById(R.id.grade);
			holder.logo = (ClipCircleImageView) convertView.findViewById(R.id.circle_img);
			holder.storeAddress = (TextView) convertView.findViewById(R.id.store_address);
			holder.distance = (TextView) convertView.findViewById(R.id.text_distance);
			holder.storeNumber = (TextView) convertView.findViewById(R.id.store_number);
			holder.divider = convertView.findViewById(R.id.show_viewline);
			holder.recommendLayout = (LinearLayout)convertView.findViewById(R.id.special_recommend);
			holder.specialLayout = (LinearLayout)convertView.findViewById(R.id.linearLayout_special);
			convertView.setTag(holder);
		} else {
			holder = (OrganizationViewHolder) convertView.getTag();
			// Product lines are added fresh on every bind, so the old ones are removed first;
			// otherwise they would pile up under the new organization.
			holder.specialLayout.removeAllViews();
		}

		MerchantOrganization organization = organizations.get(position);
		// The alias is used when it is non-empty; otherwise the full company name is shown.
		holder.name.setText(CommonUtils.isEmpty(organization.getCompanyAlias())?organization.getCompanyName():organization.getCompanyAlias());
		// The shop count is followed by 店 (store), so 3 becomes "3店".
		holder.storeNumber.setText(organization.getShopCount()+"店");
        holder.storeAddress.setText(organization.getAreaName() + organization.getShopAddress());
		if(organization.getDistance()!=null && CommonUtils.isNotEmpty(organization.getDistance())){
			// Shown explicitly because a recycled row may have hidden it for an organization that
			// had no distance.
			ViewUtils.show(holder.distance);
			holder.distance.setText(CommonUtils.formatDistance(Float.valueOf(organization.getDistance())));
		} else{
			ViewUtils.hide(holder.distance);
		}
		//添加产品及价格
		if(organization.getProductList()!=null && CommonUtils.hasItems(organization.getProductList())){
			ViewUtils.show(holder.divider);
			ViewUtils.show(holder.recommendLayout);
			for (OrganizationofProduct product : organization.getProductList()) {
				TextView textView = new TextView(context);
			    textView.setTextColor(context.getResources().getColor(R.color.text_color_gray3));
			    textView.setTextSize(13);
			    // The padding is in pixels, while the text size of 13 is in scaled pixels.
			    textView.setPadding(0, 10, 0, 10);
			    // VIP users (level "2") see the card price, other logged-in users see the
			    // discounted price, and guests see the retail price. Four spaces separate the name
			    // from the price, as in "Name    ¥20".
			    if(GuanaiApp.getInstance().isLoggedIn()){
			    	if("2".equals(GuanaiApp.getInstance().getUser2().getUserLevel())){
			    		textView.setText(product.getProductName()+"    ¥"+CommonUtils.formatNumber(product.getCardPrice()));	
			    	} else{
			    		textView.setText(product.getProductName()+"    ¥"+CommonUtils.formatNumber(product.getDiscountedPrice()));	
			    	}
			    } else{
			    	textView.setText(product.getProductName()+"    ¥"+CommonUtils.formatNumber(product.getRetailedPrice()));
			    }
				holder.specialLayout.addView(textView);
			}
		} else{
			ViewUtils.hide(holder.divider);
			ViewUtils.hide(holder.recommendLayout);
		}
		// 等级不为"1"时隐藏等级标识
		if(!organization.getGrade().equals("1")){
			ViewUtils.hide(holder.grade);
		} else {
			ViewUtils.show(holder.grade);
		} 
		ImageLoader.getInstance().displayImage(organization.getAppLogo(),holder.logo,logoOptions);
		return convertView;
	}
	
}
