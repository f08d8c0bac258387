/*
 * Backs a product list with StoreProducts rows, showing either the whole list or only its first
 * three. getView reuses row views through a ProductViewHolder kept as the view tag, loads the logo
 * with Universal Image Loader, strikes through the retail price and picks the member price from
 * the logged-in user's level. setShowAll switches between the two modes and redraws.
 */
package com.pelmenia.app.module.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.R;
import com.pelmenia.app.model.store.StoreProducts;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.ViewUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ProductAdapter extends BaseAdapter {

    /** The context. */
    private Context context;

    /** The list. */
    private List<StoreProducts> products;

    /** The inflater. */
    private LayoutInflater inflater;
    /**
     * Defaults to true, but the constructor always overwrites it.
     */
    private boolean showAll = true;
    private int displayLimit = 0;

    /** Product image options */
    DisplayImageOptions imageOptions;

    /**
     * Instantiates a new product adapter.
     *
     * @param context
     *            the context
     * @param list
     *            the list
     */
    public ProductAdapter(Context context, List<StoreProducts> list,boolean showAll) {
        this.context = context;
        this.products = list;
        this.inflater = LayoutInflater.from(context);
        this.showAll=showAll;
        imageOptions = CommonUtils.buildImageOptions(R.drawable.normal_load);
    }

    /**
     * Sets whether all products are shown and refreshes the list.
     *
     * @param isShowAll
     *            true to show all products, false to show at most three
     */
    public void setShowAll(boolean isShowAll) {
        showAll = isShowAll;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // In collapsed mode the count is capped at 3: with 5 products it returns 3, with 2 it
        // returns 2. In showAll mode it is the full size, and a null list gives 0.
        int count = 3;
        if (products == null)
            return 0;

        if (showAll) {
            count = products.size();
        } else {
            if (products.size()<3)
                count = products.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // A null list returns 0 rather than null, but getCount is then 0, so no row requests an
        // item.
        return products == null ? 0 : products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductViewHolder holder;
        if (convertView == null) {
            holder = new ProductViewHolder();
            convertView = inflater.inflate(R.layout.adapter_item_product, null);
            holder.logoView = (ImageView) convertView.findViewById(R.id.iv_product_logo);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_product_name);
            holder.extraView = (TextView) convertView.findViewById(R.id.tv_product_extra);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_product_price);
            holder.tipCountView = (TextView) convertView.findViewById(R.id.tip_count);
            convertView.setTag(holder);
        } else {
            // A recycled row keeps the holder from its first inflation, so only the fields set
            // below change for the new product.
            holder = (ProductViewHolder) convertView.getTag();
        }

        StoreProducts product = (StoreProducts) getItem(position);
        if (product != null) {
            if (product.getProductLogo() != null)
                ImageLoader.getInstance().displayImage(product.getProductLogo(), holder.logoView, imageOptions);
            holder.nameView.setText(product.getProductName());

            // The retail price is shown with a ¥ sign and struck through as the reference price.
            holder.extraView.setText("¥" + CommonUtils.formatNumber(product.getRetailedPrice()));
            CommonUtils.strikeThrough(holder.extraView);

            // A logged-in user at level "2" sees the card price when it is non-empty; every other
            // logged-in user sees the discounted price. In both cases a formatted value of "0"
            // shows 免费 instead of a ¥ amount.
            if (GuanaiApp.getInstance().isLoggedIn()){
                if (CommonUtils.isNotEmpty(GuanaiApp.getInstance().getUser2().getUserLevel()) && "2".equals(GuanaiApp.getInstance().getUser2().getUserLevel())
                        && CommonUtils.isNotEmpty(product.getCardPrice()))
                    holder.priceView.setText(CommonUtils.formatNumber(product.getCardPrice()).equals("0")?"免费":"¥"+CommonUtils.formatNumber(product.getCardPrice()));
                else
                    holder.priceView.setText(CommonUtils.formatNumber(product.getDiscountedPrice()).equals("0")?"免费":"¥"+CommonUtils.formatNumber(product.getDiscountedPrice()));
            }else {
                // A logged-out user sees a login prompt instead of a price, in size 11 gray text.
                holder.priceView.setText("(登录以查看会员价)");
                holder.priceView.setTextSize(11);
                holder.priceView.setTextColor(context.getResources().getColor(R.color.text_color_gray1));
            }
            // The sales tip appears only above 23 sales: "24" shows it and "23" hides it.
            // INVISIBLE rather than GONE keeps the row's space, and a non-numeric count makes
            // Integer.valueOf throw.
            if (CommonUtils.isNotEmpty(product.getSalesCount()) && Integer.valueOf(product.getSalesCount()) > 23) {
                ViewUtils.show(holder.tipCountView);
                holder.tipCountView.setText("已预约"+product.getSalesCount()+"次");
            } else {
                holder.tipCountView.setVisibility(View.INVISIBLE);
            }
        }
        return convertView;
    }

}
