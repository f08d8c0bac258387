/*
 * Calendar decorator that gives the days in a fixed set a custom selection drawable. It matches
 * exactly the days BookedDatesDecorator leaves enabled, so with the same list every day gets one
 * of the two.
 */
package com.pelmenia.base.decorator;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.pelmenia.app.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.HashSet;
import java.util.List;

/**
 * Gives the bookable days a filled circle when picked.
 */
public class SelectedDayDecorator implements DayViewDecorator {
    private final HashSet<CalendarDay> bookableDays;
    private final Drawable selection;

    public SelectedDayDecorator(Context context, List<CalendarDay> bookableDays) {
        this.bookableDays = new HashSet<CalendarDay>(bookableDays);
        // Loaded once and shared by all decorated days.
        selection = context.getResources().getDrawable(R.drawable.base_calendar_selection);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return bookableDays.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setSelectionDrawable(selection);
    }
}
