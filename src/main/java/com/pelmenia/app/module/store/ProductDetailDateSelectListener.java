/*
 * Stores the date the user picks on the calendar into ProductDetailActivity.selectedDate as a
 * yyyy-MM-dd string. The selected flag is ignored, so a deselect event also overwrites the stored
 * value.
 */
package com.pelmenia.app.module.store;

import com.pelmenia.app.util.CommonUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

class ProductDetailDateSelectListener implements OnDateSelectedListener {

    final ProductDetailActivity activity;

    ProductDetailDateSelectListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        this.activity.selectedDate = CommonUtils.formatDate(date.getDate(), "yyyy-MM-dd");
    }
}
