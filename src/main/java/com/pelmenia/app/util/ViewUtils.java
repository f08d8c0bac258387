/*
 * Static helpers that set a view's visibility or clear a calendar's selection; they keep no state.
 */
package com.pelmenia.app.util;

import android.view.View;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * Shows and hides views.
 */
public class ViewUtils {

	/** Makes the view visible. */
	public static void show(View view) {
		view.setVisibility(View.VISIBLE);
	}

	/** Removes the view from the layout (GONE). */
	public static void hide(View view) {
		// GONE, unlike INVISIBLE, also frees the space the view took in the layout.
		view.setVisibility(View.GONE);
	}

	/** Clears the dates selected on the calendar. */
	public static void resetCalendar(MaterialCalendarView calendarView) {
		calendarView.clearSelection();
	}
}
