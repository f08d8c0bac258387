/*
 * Holds the views of the type-2 floor row (template 7): the title banner, the floor icon and
 * title, and three item images. The constructor runs once per inflated row. The image fields map
 * to layout ids activity_01 to activity_03, which FloorAdapter fills from items 0 to 2.
 */
package com.pelmenia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmenia.app.R;

public class FloorThreeHolder {

    final FloorAdapter adapter;
    ImageView iv_floor1_icon;
    TextView tv_floor1_title;
    ImageView iv_activity_01;
    ImageView iv_activity_02;
    ImageView iv_activity_03;
    LinearLayout title_banner;
    public FloorThreeHolder(FloorAdapter adapter, View view){
        this.adapter = adapter;
        iv_floor1_icon = (ImageView) view.findViewById(R.id.iv_floor1_icon);
        tv_floor1_title = (TextView) view.findViewById(R.id.tv_floor1_title);
        iv_activity_01 = (ImageView) view.findViewById(R.id.activity_01);
        iv_activity_02 = (ImageView) view.findViewById(R.id.activity_02);
        iv_activity_03 = (ImageView) view.findViewById(R.id.activity_03);
        title_banner = (LinearLayout) view.findViewById(R.id.title_banner);
    }
}
