/*
 * Reacts to a date tap on the activity's calendar. A tap on a day that is in the activity's
 * selectedDays set stores that day, formatted, as selectedDate; the calendar's decorators are
 * redrawn after every tap.
 */
package com.pelmenia.app.module.physicalgoods;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

class DetailCalendarListener implements OnDateSelectedListener {

    final PhysicalGoodsDetailActivity activity;

    DetailCalendarListener(PhysicalGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay calendarDay, boolean selected) {
        boolean canSelected = activity.selectedDays.contains(calendarDay);
        // A tapped day outside selectedDays leaves the earlier selectedDate unchanged.
        if (canSelected) {
            activity.selectedDate = activity.formatDate(calendarDay);
        }
        activity.calendarView.invalidateDecorators();
    }

}
