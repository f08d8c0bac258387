/*
 * Calendar decorator that disables every day outside a fixed set. MaterialCalendarView asks
 * shouldDecorate for each day and applies decorate to the days it accepts.
 */
package com.pelmenia.base.decorator;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.HashSet;
import java.util.List;

/**
 * Disables every day that is not among the bookable days, so it cannot be picked.
 */
public class BookedDatesDecorator implements DayViewDecorator {
    private final HashSet<CalendarDay> bookableDays;

    public BookedDatesDecorator(List<CalendarDay> bookableDays) {
        // Copied into a HashSet for quick per-day lookups; duplicates collapse, and later changes
        // to the list are not seen.
        this.bookableDays = new HashSet<CalendarDay>(bookableDays);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // An empty list disables every day.
        return !bookableDays.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setDaysDisabled(true);
    }
}
