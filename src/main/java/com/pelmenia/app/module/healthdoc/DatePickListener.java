/*
 * Date picker callback for the add screen that always dismisses the dialog first. It then writes
 * the chosen day into dateText as yyyy-MM-dd in black, or shows a toast when the day lies in the
 * future.
 */
package com.pelmenia.app.module.healthdoc;

import android.app.Dialog;

import com.pelmenia.app.R;
import com.pelmenia.app.util.CommonUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

class DatePickListener implements OnDateSelectedListener {
	
	final AddHealthDocActivity	activity;
	final Dialog				dialog;
	
	DatePickListener(AddHealthDocActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
		dialog.dismiss();
		// The 3000 ms margin lets a date up to three seconds past now pass, while a date a day
		// ahead is rejected.
		if (date.getDate().getTime() < System.currentTimeMillis() + 3000) {
			String dateString = CommonUtils.formatDate(date.getDate(), "yyyy-MM-dd");
			activity.dateText.setTextColor(activity.getResources().getColorStateList(R.color.black));
			activity.dateText.setText(dateString);
		} else {
			CommonUtils.showToast(activity, "不能选择比现在大的时间");
		}
	}
	
}
