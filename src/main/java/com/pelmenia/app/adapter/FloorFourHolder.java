/*
 * Holds the views of the type-3 floor row (template 12) so that FloorAdapter can refill a recycled
 * row without searching it again. It is built once per inflated row.
 */
package com.pelmenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmenia.app.R;

public class FloorFourHolder {
    final FloorAdapter adapter;
    LinearLayout title_banner;
   ImageView day_discount,iv_floor1_icon;
    TextView tv_floor1_title;
    public FloorFourHolder(FloorAdapter adapter, View view){
        this.adapter = adapter;
        // The single item image is the one that FloorAdapter sizes and links to item 0.
        day_discount = (ImageView) view.findViewById(R.id.day_discount);
        title_banner = (LinearLayout) view.findViewById(R.id.title_banner);
        iv_floor1_icon = (ImageView) view.findViewById(R.id.iv_floor1_icon);
        tv_floor1_title = (TextView) view.findViewById(R.id.tv_floor1_title);
    }
}
