/*
 * Holds one inflated tile for ButtonInfoAdapter. It looks up the tile's content layout, icon and
 * name views once, so bindButton can reuse them on every rebind.
 */
package com.pelmenia.app.module.SpecialInspection;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmenia.app.R;

/**
 * A view holder for the button.
 */

public class ButtonViewHolder extends RecyclerView.ViewHolder {

    final ButtonInfoAdapter adapter;

    LinearLayout contentLayout;
    ImageView logoView;
    TextView nameText;


    public ButtonViewHolder(ButtonInfoAdapter adapter,View v) {
        super(v);
        this.adapter = adapter;
        // These casts throw ClassCastException if the layout's views are of other types.
        contentLayout = (LinearLayout) v.findViewById(R.id.llContent);
        logoView = (ImageView) v.findViewById(R.id.product_logo);
        nameText = (TextView) v.findViewById(R.id.product_name_tv);
    }
}
