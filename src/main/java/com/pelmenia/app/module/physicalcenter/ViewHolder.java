/*
 * Plain holder of view references for one list row, covering an icon, texts, layout sections, a
 * divider and a MaterialCalendarView. The fields are package-private and start null, so the code
 * that inflates a row sets them and reads them back directly.
 */
package com.pelmenia.app.module.physicalcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * 列表条目的ViewHolder。
 */
class ViewHolder {
    ImageView iconImage = null;
    TextView titleText = null;
    TextView subtitleText = null;
    TextView priceText = null;
    TextView countText = null;
    ImageView arrowImage = null;
    LinearLayout contentLayout = null;
    RelativeLayout headerLayout = null;
    MaterialCalendarView calendarView = null;
    LinearLayout bottomLayout = null;
    LinearLayout leftLayout = null;
    TextView dateText = null;
    TextView timeText = null;
    LinearLayout footerLayout = null;
    TextView statusText = null;
    TextView noteText = null;
    TextView actionText = null;
    View divider = null;
}
