/*
 * Holds the views of the type-1 floor row (template 6): the title banner, the floor icon and
 * title, and two item images found by ids activity_01 and activity_02. It is built once per
 * inflated row and reached through the row's tag on each rebind.
 */
package com.pelmenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmenia.app.R;

public class FloorTwoHolder {
    final FloorAdapter adapter;
    ImageView iv_floor1_icon;
    TextView tv_floor1_title;
    ImageView iv_activity_01;
    ImageView iv_activity_02;
    LinearLayout title_banner ;
    public FloorTwoHolder(FloorAdapter adapter, View view){
        this.adapter = adapter;
        iv_floor1_icon = (ImageView) view.findViewById(R.id.iv_floor1_icon);
        tv_floor1_title = (TextView) view.findViewById(R.id.tv_floor1_title);
        iv_activity_01 = (ImageView) view.findViewById(R.id.activity_01);
        iv_activity_02 = (ImageView) view.findViewById(R.id.activity_02);
        title_banner = (LinearLayout) view.findViewById(R.id.title_banner);
    }
}
