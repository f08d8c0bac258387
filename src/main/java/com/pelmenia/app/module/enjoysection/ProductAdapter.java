/*
 * Binds a list of active products plus one trailing banner row into RecyclerView items.
 * getItemCount reports one more than the product count, and bindProduct shows the banner layout
 * for that extra position and a product card for the rest. Clicks open product detail through
 * ProductClickListener or the banner link through BannerLinkClickListener, both reading activity
 * and banner from this adapter.
 */
package com.pelmenia.app.module.enjoysection;

import android.app.Activity;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.R;
import com.pelmenia.app.model.product.ActiveProduct;
import com.pelmenia.app.model.product.EnjoySectionBanner;
import com.pelmenia.app.util.CommonUtils;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter{

    /**
     * Package-private so ProductClickListener and BannerLinkClickListener can start activities
     * from it.
     */
    Activity activity;
    private List<ActiveProduct> products;
    EnjoySectionBanner banner;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every view holder this adapter creates is a ProductViewHolder, so the cast holds for all
        // positions.
        bindProduct((ProductViewHolder) holder, position);
    }

    public ProductAdapter(Activity theActivity,List<ActiveProduct> products){
        this.activity = theActivity;
        this.products = products;
    }

    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves both row kinds; bindProduct toggles its content and no-content parts.
        return new ProductViewHolder(this,LayoutInflater.from(activity).inflate(R.layout.item_rv_enjoy_section_banner_lv,parent, false));
    }

    /** The position after the last product shows the banner link entry. */
    public void bindProduct(ProductViewHolder holder,int position){
        // With 3 products, positions 0 to 2 are products and position 3 is the banner row.
        if(position>=products.size()){
            holder.contentLayout.setVisibility(View.GONE);
            holder.noContentLayout.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new BannerLinkClickListener(this));
        }else{
            holder.contentLayout.setVisibility(View.VISIBLE);
            holder.noContentLayout.setVisibility(View.GONE);
            ActiveProduct product = products.get(position);
            ImageLoader.getInstance().displayImage(product.getProductLogo(),
                    holder.logo, CommonUtils.buildImageOptions(R.drawable.empty_loading));
            holder.nameText.setText(product.getProductName());
            // The paint flag strikes through the retail price to show it as the old price.
            holder.oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.oldPriceText.getPaint().setAntiAlias(true);
            holder.oldPriceText.setText(product.getRetailedPrice());
            // Logged-out users see the discounted price. Logged-in users of level "2" see the card
            // price, or "免费" when it is empty or "0"; other logged-in users see the discounted
            // price. For example, level "2" with card price "0" shows "免费".
            if(!GuanaiApp.getInstance().isLoggedIn()){
                holder.priceText.setText("¥"+product.getDiscountedPrice());
            }else{
                if(CommonUtils.isNotEmpty(GuanaiApp.getInstance().getUser2().getUserLevel())&&"2".equals(GuanaiApp.getInstance().getUser2().getUserLevel())){
                    if(!TextUtils.isEmpty(product.getCardPrice())&&!product.getCardPrice().equals("0")){
                        holder.priceText.setText("¥"+product.getCardPrice());
                    }else{
                        holder.priceText.setText("免费");
                    }
                }else{
                    holder.priceText.setText("¥"+product.getDiscountedPrice());
                }
            }
            // A new listener is set on each bind, so a recycled holder opens the product now at
            // this position.
            holder.itemView.setOnClickListener(new ProductClickListener(this,product));
        }
    }

    @Override
    public int getItemCount() {
        // The extra item is the banner row, so the banner row shows even with an empty product
        // list.
        return products.size()+1;
    }

    /**
     * BannerLinkClickListener reads the banner only when clicked, so it may be set after binding.
     */
    public void setBanner(EnjoySectionBanner banner) {
        this.banner = banner;
    }
}
