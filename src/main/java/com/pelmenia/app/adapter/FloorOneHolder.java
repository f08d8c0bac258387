/*
 * Holds the views of the type-0 floor row, which serves template 5 and any unrecognised template:
 * the title banner, the floor icon and title, and a single item image. It is built once per
 * inflated row and reused through the row's tag.
 */
package com.pelmenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmenia.app.R;

public class FloorOneHolder {
    final FloorAdapter adapter;
    ImageView iv_floor2_icon;
    TextView tv_floor2_title;
    ImageView day_discount;
    LinearLayout title_banner ;
    public FloorOneHolder(FloorAdapter adapter, View view){
        this.adapter = adapter;
        iv_floor2_icon = (ImageView) view.findViewById(R.id.iv_floor2_icon);
        tv_floor2_title = (TextView) view.findViewById(R.id.tv_floor2_title);
        day_discount = (ImageView) view.findViewById(R.id.day_discount);
        title_banner = (LinearLayout) view.findViewById(R.id.title_banner);
    }
}
