/*
 * Reacts to a calendar day being picked in PhysicalCardByDateFragment. It shows the chosen date
 * highlighted in the fragment's label, resets the store choice, posts a DateCheckupEvent, hides
 * the calendar and reloads stores for that date from page 1.
 */
package com.pelmenia.app.module.physicalcard;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.pelmenia.app.R;
import com.pelmenia.app.checkup.EventBus;
import com.pelmenia.app.checkup.DateCheckupEvent;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

class DateSelectListener
    implements OnDateSelectedListener
{

    final PhysicalCardByDateFragment fragment;

    DateSelectListener(PhysicalCardByDateFragment physicalcardbydatefragment)
    {
        fragment = physicalcardbydatefragment;
    }

    @Override
    public void onDateSelected(MaterialCalendarView materialcalendarview, CalendarDay calendarday, boolean selected)
    {
        String date = fragment.formatDate(calendarday);
        String template = fragment.getResources().getString(R.string.has_choosed_date);
        ForegroundColorSpan span = new ForegroundColorSpan(fragment.getResources().getColor(R.color.text_color_red));
        // the "##" placeholder is replaced by the date, which is then highlighted
        SpannableString spannable = new SpannableString(template.replace("##", date));
        // The span starts two characters before the end of the template, where the placeholder
        // sits when it ends the string, and spans the date's length; a yyyy-MM-dd date has ten
        // characters, so with a 12-character template the span runs from 10 to 20.
        spannable.setSpan(span, template.length() - 2, (template.length() - 2) + date.length(), 17);
        fragment.dateDisplay.setText(spannable);
        fragment.selectedDate = date;
        // Clearing selectedStore stops DateStoreListCallback from re-marking an earlier store when
        // the new results arrive.
        fragment.selectedStore = null;
        // This event has neither name nor store set, unlike the one posted when a store row is
        // tapped.
        EventBus.getInstance().post(new DateCheckupEvent());
        // 8 is View.GONE; the calendar stays hidden until the date row is clicked again.
        fragment.calendarRoot.setVisibility(8);
        fragment.loadStores(1);
    }
}
