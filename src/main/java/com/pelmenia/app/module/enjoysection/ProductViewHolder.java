/*
 * Caches the views of one product cell, looking each up once in the constructor so binding a
 * recycled cell skips findViewById. All fields except moreText are package-visible, so code in
 * this package can fill them directly.
 */
package com.pelmenia.app.module.enjoysection;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmenia.app.R;

public class ProductViewHolder extends RecyclerView.ViewHolder
{
    final ProductAdapter adapter;
    ImageView logo;
    TextView nameText;
    TextView priceText;
    TextView oldPriceText;
    private TextView moreText;

    LinearLayout contentLayout;

    LinearLayout noContentLayout;

    /**
     * findViewById returns null for an id the layout lacks, so the view passed in must come from
     * the matching product item layout.
     */
    public ProductViewHolder(final ProductAdapter adapter, View view)
    {
        super(view);
        this.adapter = adapter;
        logo = (ImageView) view.findViewById(R.id.product_logo);
        nameText = (TextView) view.findViewById(R.id.product_name_tv);
        priceText = (TextView) view.findViewById(R.id.product_price);
        oldPriceText = (TextView) view.findViewById(R.id.product_price_old);
        moreText = (TextView) view.findViewById(R.id.more);
        contentLayout = (LinearLayout) view.findViewById(R.id.llContent);
        noContentLayout = (LinearLayout) view.findViewById(R.id.llNoContent);
    }
}
