/*
 * Turns a date picked in one row's calendar into a DateSelectEvent and posts it on the shared
 * EventBus. The event carries the formatted date and the store at that adapter row.
 */
package com.pelmenia.app.module.physicalcenter;

import com.pelmenia.app.checkup.DateSelectEvent;
import com.pelmenia.app.checkup.EventBus;
import com.pelmenia.app.model.org.HealthCheckupStore;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

class CalendarDateListener implements OnDateSelectedListener {
    final PhysicalCenterAdapter adapter;
    final int position;

    CalendarDateListener(PhysicalCenterAdapter physicalCenterAdapter, int position) {
        adapter = physicalCenterAdapter;
        this.position = position;
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // The selected flag is not read, so deselecting a date posts an event just as selecting
        // one does. The event's name text comes from the adapter's formatDate.
        String d = adapter.formatDate(date);
        DateSelectEvent event = new DateSelectEvent();
        event.setName(d);
        event.setStore((HealthCheckupStore) adapter.getItem(position));
        EventBus.getInstance().post(event);
    }
}
